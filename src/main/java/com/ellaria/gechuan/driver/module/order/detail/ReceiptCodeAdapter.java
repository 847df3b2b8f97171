/*
 * Shows one input row per receipt code so the driver can enter and save each receiver's code, and
 * highlights one row as an error. A row whose entity already has a code displays it locked, and a
 * row without one stays editable, with its save button passing the order uuid, the typed text and
 * the row position to the save listener. The caller marks a failing row through setErrorPosition.
 * Typing in any row, or tapping a different row, clears that error state and notifies the reset
 * listener. mErrorPosition and mFocuPosition are shared by every row and steer styling and focus
 * on the next rebind.
 */
package com.ellaria.gechuan.driver.module.order.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.data.entity.ReceiptCodeEntity;

import java.util.List;

public class ReceiptCodeAdapter extends RecyclerView.Adapter<ReceiptCodeAdapter.ViewHolder> {

    /**
     * Same list object the constructor received; setAll clears and refills it in place, so the
     * caller's list changes too.
     */
    private List<ReceiptCodeEntity> mCodeList;
    private Context mContext;
    /**
     * Index of the row drawn in error style, or -1 when no row is in error.
     */
    private int mErrorPosition = -1;
    /**
     * One-shot index of the row that should take focus on the next bind; it is set back to -1 as
     * soon as that row is bound.
     */
    private int mFocuPosition = -1;
    private String mCode;
    private onSaveListener mOnSaveListener;
    private resetErrorListener mResetErrorListener;

    public ReceiptCodeAdapter(Context context, List<ReceiptCodeEntity> codeList,
                              onSaveListener onSaveListener, resetErrorListener resetErrorListener) {
        this.mContext = context;
        this.mCodeList = codeList;
        this.mOnSaveListener = onSaveListener;
        this.mResetErrorListener = resetErrorListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_receipt_code, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool, so a row that scrolls off is not rebound to
        // another position along with the listeners added below.
        holder.setIsRecyclable(false);
        final ReceiptCodeEntity entity = mCodeList.get(position);
        holder.mEtInputCode.setHint("请输入" + entity.getReceiverName() + "的收件码");
        // A null code means it is not saved yet, so the field and button stay enabled; a saved
        // code is shown and both are locked.
        if (null == entity.getReceiptCode()) {
            holder.mTvSaveCode.setEnabled(true);
            holder.mEtInputCode.setEnabled(true);
        } else {
            holder.mEtInputCode.setText(entity.getReceiptCode());
            holder.mTvSaveCode.setEnabled(false);
            holder.mEtInputCode.setEnabled(false);
        }
        // The position captured at bind time is sent as parentPosition, which the caller can hand
        // back to setErrorPosition.
        holder.mTvSaveCode.setOnClickListener(v -> {
            if (null != mOnSaveListener) {
                mOnSaveListener.onConfirm(entity.getOrderUuid(), holder.mEtInputCode.getText().toString(), position);
            }
        });
        // Both branches set colours and background, so a holder that previously showed the error
        // style returns to the normal one.
        if (position == mErrorPosition) {
            holder.mEtInputCode.requestFocus();
            holder.mEtInputCode.setSelection(holder.mEtInputCode.getText().length());
            holder.mEtInputCode.setTextColor(mContext.getResources().getColor(R.color.receipt_code_error));
            holder.mRlReceiptCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_code_error));
        } else {
            holder.mEtInputCode.setTextColor(mContext.getResources().getColor(R.color.text_primary));
            holder.mRlReceiptCode.setBackground(mContext.getResources().getDrawable(R.drawable.sel_receipt_code));
        }
        // Cleared before focusing so later rebinds from notifyDataSetChanged do not pull focus
        // back to this row.
        if (position == mFocuPosition) {
            mFocuPosition = -1;
            holder.mEtInputCode.requestFocus();
            holder.mEtInputCode.setSelection(holder.mEtInputCode.getText().length());
        }
        // Any edit clears the error: the external listener is reset first, and only the row that
        // was in error restyles in place without a full rebind.
        holder.mEtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != mResetErrorListener) {
                    mResetErrorListener.reset();
                }
                if (mErrorPosition >= 0) {
                    if (mErrorPosition == position) {
                        holder.mEtInputCode.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                        holder.mRlReceiptCode.setBackground(mContext.getResources().getDrawable(R.drawable.sel_receipt_code));
                    }
                    mErrorPosition = -1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCode = s.toString();
            }
        });
        // Tapping a row other than the error row, for example error at 2 and tap on 0, sets
        // mFocuPosition to 0, clears the error and rebinds everything so row 2 loses its style and
        // row 0 gains focus; returning false still lets the EditText handle the touch.
        holder.mEtInputCode.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (position != mErrorPosition && mErrorPosition != -1) {
                    mFocuPosition = position;
                    if (null != mResetErrorListener) {
                        mResetErrorListener.reset();
                    }
                    mErrorPosition = -1;
                    notifyDataSetChanged();
                }
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mCodeList.size();
    }

    public void setAll(List<ReceiptCodeEntity> codeList) {
        mCodeList.clear();
        mCodeList.addAll(codeList);
        notifyDataSetChanged();
    }

    /**
     * Any index that matches no row, such as -1, leaves every row in normal style.
     */
    public void setErrorPosition(int errorPosition) {
        mErrorPosition = errorPosition;
        notifyDataSetChanged();
    }

    public interface onSaveListener {
        void onConfirm(String uuid, String code, int parentPosition);
    }

    public interface resetErrorListener {
        void reset();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlReceiptCode;
        EditText mEtInputCode;
        TextView mTvSaveCode;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlReceiptCode = (RelativeLayout) itemView.findViewById(R.id.rl_receipt_code);
            mEtInputCode = (EditText) itemView.findViewById(R.id.et_input_code);
            mTvSaveCode = (TextView) itemView.findViewById(R.id.tv_save_code);
        }
    }
}
