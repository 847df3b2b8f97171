/*
 * Callbacks that mark when a wheel's scrolling starts and when it finishes.
 */
package com.ellaria.gechuan.view.wheel.hh;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
