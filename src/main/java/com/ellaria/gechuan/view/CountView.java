/*
 * A counter control: a number between a subtract image and an add image, whose clicks are
 * forwarded to the nested OnClickListener as subNum or addNum. The view never changes the number
 * itself. The caller updates it through setCount and can swap the button images through
 * setSubEnable and setAddEnable.
 */
package com.ellaria.gechuan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaria.gechuan.base.R;

public class CountView extends RelativeLayout implements View.OnClickListener {

    private final TextView mTvNumber;
    private final ImageView mIvLeft;
    private final ImageView mIvRight;
    private OnClickListener mOnClickListener;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.change_number, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountView);
        mTvNumber = (TextView) findViewById(R.id.tv_count);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        // A result of 0 means the subtract attribute was absent, so the image and its visibility
        // stay as the layout defines them. The add image below follows the same rule.
        int subtractImage = typedArray.getResourceId(R.styleable.CountView_subtract, 0);
        if (subtractImage != 0) {
            mIvLeft.setImageResource(subtractImage);
            mIvLeft.setVisibility(VISIBLE);
        }
        int addImage = typedArray.getResourceId(R.styleable.CountView_add, 0);
        if (addImage != 0) {
            mIvRight.setImageResource(addImage);
            mIvRight.setVisibility(VISIBLE);
        }
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Both images share this one listener, set in the constructor, so the click is routed by
        // view id.
        if (v.getId() == R.id.iv_left) {
            if (mOnClickListener != null) mOnClickListener.subNum(v);
        } else if (v.getId() == R.id.iv_right) {
            if (mOnClickListener != null) mOnClickListener.addNum(v);
        }
    }

    public void setCount(int count) {
        // Concatenating with an empty string passes a String rather than an int, so TextView does
        // not treat the count as a string resource id.
        mTvNumber.setText(count + "");
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter is
     * the nested interface. Clicks on the whole view are not affected.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Only the drawable changes and the image stays clickable. subNum still fires in the disabled
     * look, so the caller must check its own limits.
     */
    public void setSubEnable(boolean enable) {
        if (enable) {
            mIvLeft.setImageResource(R.drawable.people_icon_subtract);
        } else {
            mIvLeft.setImageResource(R.drawable.people_icon_subtract_dis);
        }
    }

    public void setAddEnable(boolean enable) {
        if (enable) {
            mIvRight.setImageResource(R.drawable.people_icon_add);
        } else {
            mIvRight.setImageResource(R.drawable.people_icon_add_dis);
        }
    }

    public interface OnClickListener {
        void subNum(View v);

        void addNum(View v);
    }

}
