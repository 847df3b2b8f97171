/*
 * Item click and long-click callbacks, each receiving the view and its position.
 */
package com.ellaria.gechuan.view.xrecyclerview;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
