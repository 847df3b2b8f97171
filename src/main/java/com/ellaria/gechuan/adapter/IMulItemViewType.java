package com.ellaria.gechuan.adapter;

import androidx.annotation.LayoutRes;

/**
 * 多种条目布局：按数据决定条目类型，再按类型决定布局
 */
public interface IMulItemViewType<T> {

    /**
     * @param position 数据在列表中的位置（不含头部）
     * @param item     该位置的数据
     * @return 条目类型（不要用负数，负数留给头部和尾部）
     */
    int getItemViewType(int position, T item);

    /**
     * @param viewType {@link #getItemViewType} 返回的类型
     * @return 该类型的布局
     */
    @LayoutRes
    int getLayoutId(int viewType);
}
