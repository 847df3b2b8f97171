/*
 * Inflates a divider layout into this LinearLayout and shows a label in its TextView. The label
 * comes from the android:text XML attribute and can be replaced later through the setText
 * overloads.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;

/**
 * 带标签的分割线
 *
 */

public class TagDividerView extends LinearLayout {
    TextView tv;
    private final static int[] mAttr = new int[]{android.R.attr.text};

    public TagDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, mAttr);
        // Index 0 is the only entry in mAttr; the string is null when android:text is not set.
        String mTextAttr = a.getString(0);
        a.recycle();
        initView(context, mTextAttr);
    }

    private void initView(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tagdivider, this);
        tv = view.findViewById(R.id.tv);
        tv.setText(text);
    }

    public void setText(int id) {
        tv.setText(id);
    }

    public void setText(String text) {
        tv.setText(text);
    }
}
