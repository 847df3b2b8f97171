/*
 * Callback that reports which item index of a wheel was clicked.
 */
package com.ellaria.gechuan.view.wheel.hh;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
