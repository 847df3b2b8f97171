// Stand-in for BasePopup (razerdp.basepopup.BasePopupWindow): a small PopupWindow wrapper that shows the subclass's content view in the middle of the screen.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

/**
 * 弹窗基类：构造时由子类创建内容 View（onCreateContentView），随后回调 onViewCreated；
 * 显示/消失时播放子类给出的动画。
 */
public abstract class BasePopupWindow {

    private static final long DEFAULT_ANIMATION_DURATION = 300;

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        // The window is only as big as its content and its background is transparent, so nothing
        // dims the screen behind it; BasePopup by default covers the rest of the screen with a
        // translucent dark backdrop.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 有背景才能点外部关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        onViewCreated(mContentView);
    }

    /**
     * 弹窗的内容 View
     */
    public abstract View onCreateContentView();

    /**
     * 内容 View 创建后回调，子类在此查找子 View
     */
    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * 以中心为轴的缩放动画：in 为放大出现，否则缩小消失
     */
    protected Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DEFAULT_ANIMATION_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(!in);
        return animation;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 在所属 Activity 的窗口正中显示
     */
    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || mPopupWindow.isShowing()) {
            return;
        }
        mDismissing = false;
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    /**
     * 播放消失动画（若有）后关闭
     */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        mContentView.startAnimation(animation);
        // 动画时长过后关闭窗口
        mContentView.postDelayed(() -> {
            mPopupWindow.dismiss();
            mContentView.clearAnimation();
            mDismissing = false;
        }, animation.getDuration());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
