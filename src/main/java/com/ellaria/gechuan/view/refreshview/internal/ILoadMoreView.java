package com.ellaria.gechuan.view.refreshview.internal;

import android.view.View;

/**
 * 列表底部的"加载更多"View 及其几种状态
 */
public interface ILoadMoreView {

    /**
     * 作为列表尾部加入适配器的 View
     */
    View getLoadMoreView();

    /**
     * 等待上拉
     */
    void initView();

    /**
     * 正在加载
     */
    void loading();

    /**
     * 没有更多数据
     */
    void noMoreData();
}
