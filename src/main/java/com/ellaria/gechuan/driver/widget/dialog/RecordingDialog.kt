/*
 * Wraps a plain Dialog built from the recording layout and forwards taps on its confirm view to an
 * optional listener. builder must run before show, since show uses the dialog without a null
 * check. dismiss and isShow both handle a dialog that was never built.
 */
package com.ellaria.gechuan.driver.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ellaria.gechuan.driver.R

/**
 * @details 录音工具对话框
 */
class RecordingDialog(private val mContext: Context) : View.OnClickListener {
    private var mDialog: Dialog? = null
    private var mOnConfirmListener: OnConfirmListener? = null

    /**
     * 显示该对话框
     */
    fun show() {
        mDialog!!.show()
    }

    /**
     * 隐藏该对话框
     */
    fun dismiss() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
    }

    /**
     * 是否正在显示该对话框
     */
    val isShow: Boolean
        get() = if (mDialog != null && mDialog!!.isShowing) {
            true
        } else false

    /**
     * 创建该对话框
     */
    fun builder(): RecordingDialog {
        val windowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recording, null)
        // Each builder call replaces any earlier Dialog with a new one, so an instance shown
        // before can no longer be reached through this wrapper.
        mDialog = Dialog(mContext, R.style.PrivateNumberDialog)
        mDialog!!.setCanceledOnTouchOutside(false)
        mDialog!!.setContentView(windowView)
        val dialogWindow = mDialog!!.window
        // Clearing the decor padding lets the layout reach the window edges.
        dialogWindow!!.decorView.setPadding(0, 0, 0, 0)
        val lp = dialogWindow.attributes
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        windowView.findViewById<TextView>(R.id.tv_private_number_confirm).setOnClickListener(this)
        return this
    }

    /**
     * 设置确认监听
     *
     * @param onConfirmListener 确定回调
     * @return 返回本对象，链式操作
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?): RecordingDialog {
        mOnConfirmListener = onConfirmListener
        return this
    }

    /**
     * 点击监听
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_private_number_confirm -> {
                // The dialog is dismissed before the listener runs, so confirm receives a dialog
                // that is already dismissed.
                mDialog!!.dismiss()
                if (mOnConfirmListener != null) mOnConfirmListener!!.confirm(mDialog)
            }
            else -> {
            }
        }
    }

    /*********************************************** 接口定义 */

    /**
     * 确定监听接口
     */
    interface OnConfirmListener {
        /**
         * 确定
         */
        fun confirm(dialog: Dialog?)
    }
}
