/*
 * A rotating notice strip. addNotice turns each string into a one-line row with a trailing arrow
 * image and adds it as a child of this ViewFlipper. The flipper steps through the rows at a
 * 3-second interval, using the notify_in and notify_out animations. Each row carries its index as
 * a tag, so onClick looks the text up in the stored list and reports position and text to
 * OnNoticeClickListener.
 */
package com.ellaria.gechuan.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ellaria.gechuan.base.R;

import java.util.List;

public class NoticeView extends ViewFlipper implements View.OnClickListener {

    private List<String> mNotices;
    private Context mContext;
    private OnNoticeClickListener mOnNoticeClickListener;

    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setFlipInterval(3000);
        setPadding(dp2px(5f), dp2px(5f), dp2px(5f), dp2px(5f));
        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_in));
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notify_out));
    }

    public void addNotice(List<String> notices) {
        // Earlier rows are removed so each call replaces the whole set. The list must be non-null,
        // since its size is read below.
        removeAllViews();
        // The list is kept by reference, not copied. onClick reads it later, so changing it
        // afterwards changes which text is reported.
        this.mNotices = notices;
        for (int i = 0; i < mNotices.size(); i++) {
            String s = mNotices.get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setPadding(dp2px(10f), 0, dp2px(5f), 0);
            TextView textView = new TextView(mContext);
            //强制单行
            textView.setSingleLine();
            textView.setText(s);
            textView.setTextSize(12f);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundResource(R.drawable.go);
            // Zero width with weight 1 lets the text take all the width the arrow leaves. A long
            // notice is cut with an ellipsis instead of pushing the arrow out.
            linearLayout.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            linearLayout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The index is boxed as an Integer here and unboxed in onClick to find the matching
            // notice.
            linearLayout.setTag(i);
            linearLayout.setOnClickListener(this);
            addView(linearLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is always the row's index set in addNotice, since only those rows use this
        // listener.
        int position = (int) v.getTag();
        String text = mNotices.get(position);
        if (mOnNoticeClickListener != null) {
            mOnNoticeClickListener.onNotieClick(position, text);
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        this.mOnNoticeClickListener = onNoticeClickListener;
    }

    public interface OnNoticeClickListener {
        void onNotieClick(int position, String notice);
    }

    private int dp2px(float i) {
        // Uses the screen density, then truncates toward zero. At density 2.0, 5dp gives 10 px. At
        // 1.5, 5dp gives 7.5 and becomes 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, mContext.getResources().getDisplayMetrics());
    }

}
