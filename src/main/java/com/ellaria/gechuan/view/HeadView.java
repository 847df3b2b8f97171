/*
 * A title bar built from the head_view layout: a title, a left image that closes the screen, and
 * on the right either an image or a text. Its attributes are read through the theme with
 * HeadViewDefStyle as the fallback style. After construction, setters change the title and toggle
 * the parts. The getters let the screen attach its own click handlers.
 */
package com.ellaria.gechuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ellaria.gechuan.base.R;
import com.ellaria.gechuan.utils.DisplayUtil;

public class HeadView extends FrameLayout {

    private final TextView mTitle;
    private final ImageView mLeft;
    private final ImageView mRight;
    private final TextView mRightTxt;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.head_view, this);
        // Values come from the XML attributes first, then the theme attribute named by
        // defStyleAttr, then HeadViewDefStyle.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HeadView, defStyleAttr, R.style.HeadViewDefStyle);
        mTitle = (TextView) findViewById(R.id.tv_head_title);
        mLeft = (ImageView) findViewById(R.id.img_head_left);
        mRight = (ImageView) findViewById(R.id.img_head_right);
        mRightTxt = (TextView) findViewById(R.id.tx_head_right);
        mTitle.setText(typedArray.getString(R.styleable.HeadView_head_title));
        // White title and right text, and the tools_bg background, are used only when neither the
        // XML nor the styles give a colour.
        mTitle.setTextColor(typedArray.getColor(R.styleable.HeadView_title_text_color, context.getResources().getColor(R.color.white)));
        mRightTxt.setTextColor(typedArray.getColor(R.styleable.HeadView_right_text_color, context.getResources().getColor(R.color.white)));
        setBackgroundColor(typedArray.getColor(R.styleable.HeadView_head_background_color, context.getResources().getColor(R.color.tools_bg)));
        int leftImage = typedArray.getResourceId(R.styleable.HeadView_left_image, 0);
        if (leftImage != 0) {
            mLeft.setImageResource(leftImage);
            mLeft.setVisibility(VISIBLE);
        }
        // The right image and the right text exclude each other, since each branch hides the other
        // view. The text branch runs second, so setting both attributes leaves the text shown and
        // the image gone.
        int rightImage = typedArray.getResourceId(R.styleable.HeadView_right_image, 0);
        if (rightImage != 0) {
            mRight.setImageResource(rightImage);
            mRight.setVisibility(VISIBLE);
            mRightTxt.setVisibility(GONE);
        }
        String rightTxt = typedArray.getString(R.styleable.HeadView_right_text);
        if (!TextUtils.isEmpty(rightTxt)) {
            mRightTxt.setText(rightTxt);
            mRightTxt.setVisibility(VISIBLE);
            mRight.setVisibility(GONE);
        }
        // Elevation plus translationZ gives a total Z of 6dp, converted to pixels, which lifts the
        // bar above the content below it.
        ViewCompat.setElevation(this, DisplayUtil.dp2px(context, 3f));
        ViewCompat.setTranslationZ(this, DisplayUtil.dp2px(context, 3f));
        // By default the left image finishes the hosting screen. The context must be an Activity,
        // or the cast throws on click. Callers can replace this through getLeftView().
        mLeft.setOnClickListener(v -> ((Activity)(context)).finish());
        typedArray.recycle();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int res) {
        mTitle.setText(res);
    }

    public void setLeftVisibility(boolean visibility) {
        // 隐藏时仍占位
        mLeft.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setRightImageVisibility(boolean visibility) {
        // GONE here, unlike the left image, releases the view's space in the layout.
        mRight.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setRightTxtVisibility(boolean visibility) {
        mRightTxt.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setRightTxt(String rightTxt) {
        mRightTxt.setText(rightTxt);
    }

    public void setRightTxt(int res) {
        mRightTxt.setText(res);
    }

    /**
     * Exposed so a screen can set its own listener or change the view directly.
     */
    public View getLeftView() {
        return mLeft;
    }

    public View getRightView() {
        return mRight;
    }

    public View getRightTextView() {
        return mRightTxt;
    }
}
