package com.ellaria.gechuan.adapter;

import android.view.View;

/**
 * 列表条目（或条目中的子 View）点击回调
 */
public interface OnClickListener<T> {

    /**
     * @param position 数据在列表中的位置（不含头部）
     * @param view     被点击的 View
     * @param item     该位置的数据
     */
    void onClick(int position, View view, T item);
}
