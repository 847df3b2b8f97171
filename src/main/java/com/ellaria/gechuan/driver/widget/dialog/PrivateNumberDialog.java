/*
 * Wraps an Android Dialog that shows a fixed layout with one confirm button. builder must be
 * called before show, because show uses mDialog without a null check. dismiss and isShow work on
 * an unbuilt instance. Clicking confirm closes the dialog and then passes it to the optional
 * confirm listener.
 */
package com.ellaria.gechuan.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;

public class PrivateNumberDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private OnConfirmListener mOnConfirmListener;

    public PrivateNumberDialog(Context context) {
        this.mContext = context;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShow() {
        if (mDialog != null && mDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public PrivateNumberDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_private_number, null);
        mDialog = new Dialog(mContext, R.style.PrivateNumberDialog);
        // Touches outside the window do not close it, so it does not vanish on a stray tap.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);

        Window dialogWindow = mDialog.getWindow();
        // Removes the decor padding and zeroes the window offsets, so placement follows only the
        // style and the layout.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        TextView confimTV = (TextView) view.findViewById(R.id.tv_private_number_confirm);
        confimTV.setOnClickListener(this);
        return this;
    }

    public PrivateNumberDialog setOnConfirmListener(OnConfirmListener confirmListener){
        this.mOnConfirmListener = confirmListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_private_number_confirm) {
            // The dialog is dismissed before the callback, so the listener receives a dialog that
            // is already closed.
            mDialog.dismiss();
            if(mOnConfirmListener!=null){
                mOnConfirmListener.confirm(mDialog);
            }
        }
    }

    public interface OnConfirmListener{
        void confirm(Dialog dialog);
    }
}
