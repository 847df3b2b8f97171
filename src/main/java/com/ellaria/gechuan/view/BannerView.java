/*
 * Shows a swipeable strip of AdFixedVO images, one page per item, with a page indicator shown only
 * when there are two or more items. setInfoList copies the items into mInfoList. The inner adapter
 * reads that list for its page count and its pages. Each image view carries its item as a tag, so
 * one shared click listener can hand the item to OnImageClickListener. dispatchTouchEvent also
 * reads mInfoList to decide whether the parent may take over a swipe.
 */
package com.ellaria.gechuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.ellaria.gechuan.base.R;
import com.ellaria.gechuan.utils.GlideUtils;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

    private final Context mContext;
    /**
     * This view's own copy of the items. It is filled only through setInfoList and read by both
     * the adapter and the touch handling.
     */
    private final List<AdFixedVO> mInfoList = new ArrayList<>();
    private View mView;
    private ViewPager mViewPager;
    private BannerAdapter mBannerAdapter;
    private ExtensiblePageIndicator mExtensiblePageIndicator;
    private OnImageClickListener mOnImageClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the layout becomes this view's child and the
        // returned mView is this BannerView itself. The lookups below search that inflated
        // content.
        mView = LayoutInflater.from(mContext).inflate(R.layout.ad_fixed_manager, this, true);
        mViewPager = (ViewPager) mView.findViewById(R.id.view_pager);
        mExtensiblePageIndicator = (ExtensiblePageIndicator) mView.findViewById(R.id.page_indicator);
        mBannerAdapter = new BannerAdapter();
        mViewPager.setAdapter(mBannerAdapter);
        mExtensiblePageIndicator.initViewPager(mViewPager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // While the current page is not the last, the parent is told not to intercept, so
                // horizontal drags stay with the pager. On the last page the flag is false and the
                // parent may take the gesture. Example: with 3 items on page 2, the test 2 != 2
                // gives false. With no items size-1 is -1, so page 0 still blocks the parent.
                getParent().requestDisallowInterceptTouchEvent(mViewPager.getCurrentItem() != mInfoList.size() - 1);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setInfoList(List<AdFixedVO> infoList) {
        mInfoList.clear();
        mInfoList.addAll(infoList);
        // Zero or one item leaves nothing to page between, so the indicator is removed from layout
        // with GONE.
        if (mInfoList.size() <= 1) {
            mExtensiblePageIndicator.setVisibility(GONE);
        } else {
            mExtensiblePageIndicator.setVisibility(VISIBLE);
        }
        // Together with getItemPosition returning POSITION_NONE, this rebuilds every page from the
        // new list.
        mBannerAdapter.notifyDataSetChanged();
    }

    private final OnClickListener imageOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is set in instantiateItem. A view without it, or a missing listener, makes
            // the click a no-op.
            AdFixedVO info = (AdFixedVO) (v.getTag(R.id.imageloader_uri));
            if (info != null) {
                if (mOnImageClickListener != null) mOnImageClickListener.onImageClick(v, info);
            }
        }
    };

    /**
     * Returns this so the call can be chained after construction.
     */
    public BannerView setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
        return BannerView.this;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mInfoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AdFixedVO info = mInfoList.get(position);
            // Inflated without a parent and added to the container by hand. destroyItem removes
            // the same view object when the pager drops the page.
            View view = LayoutInflater.from(mContext).inflate(R.layout.ad_manager_item, null);
            ImageView imageView = view.findViewById(R.id.ad_image);
            container.addView(view);
            imageView.setTag(R.id.imageloader_uri, info);
            imageView.setOnClickListener(imageOnClickListener);
            GlideUtils.getInstance().with(mContext).load(info.getImg()).into(imageView);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager discard every current page on notifyDataSetChanged and call
            // instantiateItem again, so pages from an old list never survive a change.
            return POSITION_NONE;
        }
    }

    public interface OnImageClickListener {
        void onImageClick(View view, AdFixedVO info);
    }

}
