package com.ellaria.gechuan.view.refreshview.internal;

/**
 * 带"加载更多"尾部的适配器
 */
public interface IRefreshAdapter {

    /**
     * 替换默认的加载更多 View
     */
    void setLoadMoreView(ILoadMoreView loadMoreView);

    /**
     * 当前的加载更多 View，未挂到列表前为 null
     */
    ILoadMoreView getLoadMoreView();
}
