/*
 * Inflates view_select into this horizontal row and keeps references to its text and delete icon.
 * Row clicks and delete clicks both go to one ActionListener. setText is the single place that
 * keeps the icon's visibility in step with the text, so code outside should set values through it
 * rather than through the inner TextView.
 */
package com.ellaria.gechuan.driver.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;

/**
 * 选择框：显示已选的内容（没选时显示提示文字 sv_hint），点击交给监听去选，有内容时右侧出现删除按钮，
 * 点删除清空内容并通知监听。
 */
public class SelectView extends LinearLayout {

    private final TextView mTvText;
    private final ImageView mIvDelete;
    private ActionListener mListener;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with attachToRoot true adds the layout's children directly to this
        // LinearLayout, so findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_select, this, true);
        mTvText = findViewById(R.id.tv_select_text);
        mIvDelete = findViewById(R.id.iv_select_delete);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectView);
        String hint = a.getString(R.styleable.SelectView_sv_hint);
        a.recycle();
        if (hint != null) {
            mTvText.setHint(hint);
        }

        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(SelectView.this);
            }
        });
        mIvDelete.setOnClickListener(v -> {
            // The text is cleared before onDelete runs, so the listener already sees an empty
            // view. With no listener, the view is simply cleared.
            setText("");
            if (mListener != null) {
                mListener.onDelete(SelectView.this);
            }
        });
        // Starts empty so the delete icon stays hidden until a value is set.
        setText("");
    }

    public void setText(String text) {
        mTvText.setText(text);
        mIvDelete.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOnActionListener(ActionListener listener) {
        mListener = listener;
    }

    public interface ActionListener {
        void onClick(SelectView selectView);

        void onDelete(SelectView selectView);
    }
}
