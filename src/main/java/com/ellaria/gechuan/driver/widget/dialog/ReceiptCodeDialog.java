/*
 * A dialog that lists receipt codes in a RecyclerView through ReceiptCodeAdapter, with a close
 * icon and an error line. When the adapter reports a save, the dialog records the row position and
 * passes code, money and position to the itemSaveListener. The caller may then call errorCode,
 * which shows the error text and marks the recorded row in the adapter. The adapter's second
 * callback hides the error text again. builder must run before show, refresh or errorCode, because
 * those use the views and adapter it creates.
 */
package com.ellaria.gechuan.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.ReceiptCodeEntity;
import com.ellaria.gechuan.driver.module.order.detail.ReceiptCodeAdapter;
import com.ellaria.gechuan.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiptCodeDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private RecyclerView mRvReceiptCode;
    private ImageView mIvClose;
    private ReceiptCodeAdapter mAdapter;

    private List<ReceiptCodeEntity> mCodeList = new ArrayList<>();
    private itemSaveListener mItemSaveListener;
    private TextView mTvCodeErro;
    /**
     * Position of the last row the adapter saved; it stays -1 until the first save, so errorCode
     * before any save passes -1 to the adapter.
     */
    private int mPosition = -1;

    public ReceiptCodeDialog(Context context, List<ReceiptCodeEntity> codeList) {
        this.mContext = context;
        this.mCodeList = codeList;
    }

    public ReceiptCodeDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_receipt_code, null);
        mDialog = new Dialog(mContext, R.style.WheelDialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = mDialog.getWindow();
        // 50 dp of padding on each side with a MATCH_PARENT width gives a centered dialog inset
        // from both screen edges.
        int dp = DisplayUtil.dp2px(mContext, 50);
        dialogWindow.getDecorView().setPadding(dp,0,dp,0);//设置左右边距
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // Views are looked up through the dialog after setContentView, since the dialog now holds
        // the inflated layout.
        mIvClose = (ImageView) mDialog.findViewById(R.id.iv_close);
        mRvReceiptCode = (RecyclerView) mDialog.findViewById(R.id.rv_receipt_code);
        mTvCodeErro= (TextView) mDialog.findViewById(R.id.tv_code_error);
        mIvClose.setOnClickListener(this);
        mAdapter = new ReceiptCodeAdapter(mContext, mCodeList, new ReceiptCodeAdapter.onSaveListener() {
            @Override
            public void onConfirm(String code, String money,int position) {
                // Stored before the listener runs, so an errorCode call made inside the listener
                // already sees this position.
                mPosition=position;
                if (mItemSaveListener != null) {
                    mItemSaveListener.onSave(code, money,position);
                }
            }
        },()->{
            mTvCodeErro.setVisibility(View.GONE);
        });
        mRvReceiptCode.setLayoutManager(new LinearLayoutManager(mContext));
        mRvReceiptCode.setAdapter(mAdapter);
        return this;
    }

    public ReceiptCodeDialog setItemSaveListener(itemSaveListener listener) {
        this.mItemSaveListener = listener;
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                mDialog.dismiss();
                break;
        }
    }

    public interface itemSaveListener {
        void onSave(String code, String money,int position);
    }

    public void refresh(List<ReceiptCodeEntity> data) {
        // Replaces the held list reference and hands the same list to the adapter.
        this.mCodeList = data;
        mAdapter.setAll(data);
    }

    public void errorCode() {
        mTvCodeErro.setVisibility(View.VISIBLE);
        // Marks the row from the most recent save; a later save changes which row the next error
        // points at.
        mAdapter.setErrorPosition(mPosition);

    }
}
