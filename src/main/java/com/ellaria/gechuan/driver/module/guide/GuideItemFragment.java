/*
 * Displays one guide page: an image loaded into mIvBg and, only when flagged, a start button.
 * newInstance stores the drawable id and the showSkip flag in the fragment's arguments.
 * onCreateView binds views and reads those values back, and a tap on the button is passed to the
 * hosting GuideActivity's start.
 */
package com.ellaria.gechuan.driver.module.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.utils.GlideUtils;

public class GuideItemFragment extends BaseFragment {
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_start)
    TextView mTvStart;

    /**
     * The values travel in the arguments bundle rather than in fields, so they are still there
     * when the system recreates the fragment.
     */
    public static GuideItemFragment newInstance(int img, boolean showSkip) {
        GuideItemFragment fragment = new GuideItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imageRes", img);
        bundle.putBoolean("showSkip", showSkip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_guide_item, container, false);
        ButterKnife.bind(this, mView);
        Bundle bundle = getArguments();
        // Keys missing from the bundle fall back to 0 for the image and false for the flag, which
        // keeps the button hidden.
        int imageRes = bundle.getInt("imageRes", 0);
        GlideUtils.getInstance().with(getContext()).load(imageRes).into(mIvBg);
        boolean showSkip = bundle.getBoolean("showSkip", false);
        mTvStart.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        return mView;
    }

    @OnClick(R.id.tv_start)
    public void onClick() {
        // The instanceof check makes the tap do nothing when the fragment sits in any other
        // context.
        if (getContext() instanceof GuideActivity) {
            ((GuideActivity) getContext()).start();
        }
    }
}
