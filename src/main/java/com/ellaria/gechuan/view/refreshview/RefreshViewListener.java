package com.ellaria.gechuan.view.refreshview;

public interface RefreshViewListener {

    /**
     * PullDown to refresh
     */
    void onRefresh();

    /**
     * PullUp to load more
     */
    void onLoadMore();
}
