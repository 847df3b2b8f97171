/*
 * A titled panel whose content text can be shown or hidden, with an arrow that rotates to match.
 * The panel starts collapsed. Tapping the arrow area only notifies a listener, and the panel
 * changes only through open() and close(). Both of those set visibility, line limit and arrow
 * rotation together, so the three stay in step.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;

public class ScalingTextView extends RelativeLayout implements View.OnClickListener {


    private TextView tv_title;
    private TextView tv_content;
    private ImageView iv_arrow;
    private LinearLayout ll_arrow;

    private final int DEFAULT_LINE = 0;

    private final int SHOW_CONTENT_NONE_STATE = 0;
    private final int SHRINK_UP_STATE = 1;
    private final int SPREAD_STATE = 2;


    private int state = SHRINK_UP_STATE;


    public ScalingTextView(Context context) {
        this(context, null);
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {

        // Inflated without a parent, so layout_ attributes on the layout's root are ignored and
        // addView gives it this RelativeLayout's default wrap-content params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_scaling_text_view, null);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);

        // A limit of DEFAULT_LINE (0) lines shows no text even while visible; close() reapplies
        // the same limit.
        tv_content.setMaxLines(DEFAULT_LINE);
        tv_content.requestLayout();

        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        ll_arrow = (LinearLayout) view.findViewById(R.id.ll_arrow);
        ll_arrow.setOnClickListener(this);
        addView(view);
        // Leaves the panel collapsed from construction: content gone and arrow at 0 degrees.
        close();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_arrow:
                // expanding/collapsing is left to the listener via open()/close()
                if (listener != null) {
                    listener.onClick();
                }
                break;

        }
    }


    public void close() {
        tv_content.setVisibility(View.GONE);
        tv_content.setMaxLines(DEFAULT_LINE);
        tv_content.requestLayout();
        iv_arrow.setRotation(0);
        state = SHRINK_UP_STATE;
    }

    /**
     * Integer.MAX_VALUE removes the line limit so every content line shows; the arrow flips 180
     * degrees.
     */
    public void open() {
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setMaxLines(Integer.MAX_VALUE);
        tv_content.requestLayout();
        iv_arrow.setRotation(180);
        state = SPREAD_STATE;
    }

    private OnClickListener listener;

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter is the nested
     * interface; passing a View.OnClickListener reaches the platform method instead, which listens
     * on the whole view.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
