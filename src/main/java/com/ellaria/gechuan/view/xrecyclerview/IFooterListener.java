/*
 * Footer state changes: hidden, reset to the prompt, loading, finished, and failed.
 */
package com.ellaria.gechuan.view.xrecyclerview;

public interface IFooterListener {

    void hideView();

    void initView();

    void loading();

    void loadComplete();

    void loadFailed();
}
