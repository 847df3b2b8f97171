/*
 * Callbacks for a pull-to-refresh request and for loading the next page.
 */
package com.ellaria.gechuan.view.xrecyclerview;

public interface IXRecyclerViewListener {

    void onRefresh();

    void onLoadMore();
}
