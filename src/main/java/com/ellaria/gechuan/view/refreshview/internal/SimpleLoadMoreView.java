/*
 * Default footer that inflates a layout holding a text and a LinearLoading and switches between
 * three states. The states are a pull prompt with the animation hidden, loading text with it
 * running, and no-more text with it hidden. Each state also forces the footer visible.
 */
package com.ellaria.gechuan.view.refreshview.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.base.R;
import com.ellaria.gechuan.view.xrecyclerview.LinearLoading;

/**
 * 默认的加载更多 View：一行文字加一个加载动画
 */
public class SimpleLoadMoreView implements ILoadMoreView {

    private final View mView;
    private final TextView mTvFooter;
    private final LinearLoading mLoading;

    public SimpleLoadMoreView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.x_footer_view, null);
        // Because the footer is inflated without a parent, explicit full-width RecyclerView params
        // are set here. Otherwise the layout manager's defaults would apply.
        mView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvFooter = mView.findViewById(R.id.tv_footer);
        mLoading = mView.findViewById(R.id.x_load_view);
    }

    @Override
    public View getLoadMoreView() {
        return mView;
    }

    @Override
    public void initView() {
        mView.setVisibility(View.VISIBLE);
        mTvFooter.setText(R.string.load_more_pull);
        mLoading.hideLoading();
    }

    @Override
    public void loading() {
        mView.setVisibility(View.VISIBLE);
        mTvFooter.setText(R.string.load_more_loading);
        mLoading.showLoading();
    }

    @Override
    public void noMoreData() {
        mView.setVisibility(View.VISIBLE);
        mTvFooter.setText(R.string.load_more_no_more);
        mLoading.hideLoading();
    }
}
