/*
 * A full-screen popup with a transparent background that shows a bottom layout and lets callers
 * add their own content to its inner container. The constructor inflates the layout and makes both
 * the translucent area and the container dismiss the popup when clicked. When outsideTouchable is
 * true, it also closes the popup when a touch is released above the container. dismiss hides the
 * soft keyboard using mView's window token before closing, while exit closes without hiding it.
 */
package com.ellaria.gechuan.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ellaria.gechuan.base.R;

public class BasePopupWindowbootom extends PopupWindow {

    private Context mContext;
    private float mHeight = 0f;
    private long mTime = 0;
    private View mView;

    private final View translucent;
    private final LinearLayout mlayout;


    /**
     * Uses a height of 500 and enables closing on an outside touch.
     */
    public BasePopupWindowbootom(Context context) {
        this(context, 500, true);
    }

    public BasePopupWindowbootom(Context context, float height) {
        this(context, height, true);
    }

    public BasePopupWindowbootom(Context context, boolean outsideTouchable) {
        this(context, 500, outsideTouchable);
    }

    public BasePopupWindowbootom(Context context, float height, boolean
            outsideTouchable) {
        super(context);
        mContext = context;
        mHeight = height;
        mTime = 700;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popupwindow_base_bottom, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, so the window covers the whole screen and the
        // transparent drawable below lets the screen behind show through.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (outsideTouchable) {//Touch the blank dialog off
            mView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // getTop is relative to the container's parent and getY is relative to mView,
                    // so for example a container top of 800 with a release at y=300 dismisses,
                    // while a release at y=900 does not.
                    int height = mView.findViewById(R.id.layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch on the root view, not only the releases
                    // that dismiss.
                    return true;
                }
            });
        }

        final View translucent = mView.findViewById(R.id.translucent);
        translucent.setOnClickListener(listener);
        this.translucent = translucent;
        mlayout = mView.findViewById(R.id.layout);
        mlayout.setOnClickListener(listener);

        // The second setSoftInputMode call replaces this one, so the mode that takes effect is
        // SOFT_INPUT_ADJUST_RESIZE.
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    public void setLayout(View view) {
        mlayout.addView(view);
        Log.d("BasePopupWindow", "view.getHeight()=" + view.getMeasuredHeight());
    }

    public void setView(View view) {
        mView = view;
    }

    public void setheight(float height) {
        mHeight = height;
    }

    /**
     * Closes without hiding the keyboard first, unlike dismiss.
     */
    public void exit() {
        super.dismiss();
    }

    /**
     * Popupwindow hidden
     */
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of whatever view mView currently holds, which setView may have replaced.
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0); //Force hidden input method
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        Log.d("BasePopupWindow", "dasd");
    }

    /**
     * Both ids lead to dismiss, so a click that reaches the container itself, rather than a child
     * that handles it, also closes the popup.
     */
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.translucent) {
                dismiss();
            } else if (id == R.id.layout) {
                dismiss();
            }
        }
    };
}
