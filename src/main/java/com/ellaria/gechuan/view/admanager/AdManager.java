/*
 * Builds a full-screen overlay that shows a swipeable pager of ad images and attaches it to the
 * activity window's decor view. The constructor inflates the layout and sizes the content box from
 * the screen size. show() adds the overlay and slides it in from above. hide() fades it out and
 * removes it when the fade ends; the close icon also calls hide(). Each page image carries its
 * AdEntity as a view tag, and one shared click listener reads it back and passes it to the
 * listener set through setOnImageClickListener.
 */
package com.ellaria.gechuan.view.admanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.ellaria.gechuan.base.R;
import com.ellaria.gechuan.utils.DisplayUtil;
import com.ellaria.gechuan.utils.GlideUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 广告管理
 */
public class AdManager {

    /**
     * Filled once in initView with screen pixels and reused by show() for the slide-in start
     * offset.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    private final Activity mActivity;
    private final List<AdEntity> mInfoList;
    private final ViewGroup mViewGroup;
    private View mRootView;
    /**
     * 监听点击事件
     */
    private OnImageClickListener mOnImageClickListener;

    public AdManager(Activity activity, List<AdEntity> infoList) {
        this.mActivity = activity;
        this.mInfoList = infoList;
        // The decor view is the parent that show() adds the overlay to and hide() removes it from.
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        initView();
    }

    private void initView() {
        // Inflated with a null parent because the overlay only gets its parent, and its
        // MATCH_PARENT params, in show().
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.ad_manager, null);
        ViewPager viewPager = mRootView.findViewById(R.id.view_pager);
        ExtensiblePageIndicator pageIndicator = mRootView.findViewById(R.id.page_indicator);
        RelativeLayout contentLayout = mRootView.findViewById(R.id.rl_content);
        // Example: on a 1080x1920 screen, wSize is 810, hSize is 1152 and the top margin below is
        // 384; the int casts truncate any fraction.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int wSize = (int) (metrics.widthPixels * 0.75f);
        int hSize = (int) (metrics.heightPixels * 0.6f);
        //屏幕的百分六十高度 -- 设置内容的大小
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wSize, hSize);
        // Only horizontal centering is set; the vertical position comes from the top margin alone.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        //屏幕的百分二十高度 -- 设置内容上边距
        layoutParams.topMargin = (int) (metrics.heightPixels * 0.2f);
        contentLayout.setLayoutParams(layoutParams);
        ImageView ivClose = mRootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        viewPager.setAdapter(new AdAdapter());
        pageIndicator.initViewPager(viewPager);
        // An empty or one-item list hides the indicator; a null list would throw here.
        if (mInfoList.size() <= 1) {
            // 只有一张图时 PageIndicator隐藏
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示dialogu
     */
    public void show() {
        // MATCH_PARENT on both axes makes the overlay cover the whole decor view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Alpha is reset because hide() leaves the view at alpha 0, and a second show() would
        // otherwise be invisible.
        mRootView.setAlpha(1f);
        // Must not run while the overlay is still attached, since ViewGroup.addView throws for a
        // child that already has a parent; this includes the 500 ms before hide() removes it.
        mViewGroup.addView(mRootView, layoutParams);
        // Starts a third of the screen height above its place, e.g. 1920 / 3 = -640 px, in integer
        // division, and ends at 0.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_Y, -metrics.heightPixels / 3, 0);
        animator2.setDuration(500);
        // A tension of 2.0 carries the view past 0 before it settles back.
        animator2.setInterpolator(new OvershootInterpolator(2.0f));
        animator2.start();
    }

    /**
     * 隐藏dialog
     */
    public void hide() {
        // The view is detached only in onAnimationEnd, so it stays in the decor view during the
        // fade.
        mRootView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mViewGroup.removeView(mRootView);
            }
        }).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
    }

    /**
     * Returns this for chaining; the click listener reads this field at click time, so it may be
     * set before or after show().
     */
    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
        return this;
    }

    public interface OnImageClickListener {
        /**
         * 点击监听
         *
         * @param v    点击view
         * @param info 广告数据
         */
        void onImageClick(View v, AdEntity info);
    }


    /**
     * One instance serves every page; a click with no tagged AdEntity or no listener set is
     * ignored.
     */
    private final View.OnClickListener imageOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AdEntity info = (AdEntity) v.getTag(R.id.imageloader_uri);
            if (info != null && mOnImageClickListener != null) {
                mOnImageClickListener.onImageClick(v, info);
            }
        }
    };

    private class AdAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mInfoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdEntity info = mInfoList.get(position);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.ad_manager_item, null);
            ImageView ivImg = view.findViewById(R.id.ad_image);
            // The pager requires the page to be added to the container here; the returned view is
            // the key object that isViewFromObject compares against.
            container.addView(view);
            ivImg.setTag(R.id.imageloader_uri, info);
            ivImg.setOnClickListener(imageOnClickListener);
            // Loads the image with rounded corners of 5 dp converted to pixels and a margin of 0.
            GlideUtils.getInstance().with(mActivity).load(info.getImg())
                    .bitmapTransform(new RoundedCornersTransformation(mActivity,
                            DisplayUtil.dp2px(mActivity, 5), 0)).into(ivImg);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object from instantiateItem is the page view itself, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view the pager has let go of.
            container.removeView((View) object);
        }
    }

}
