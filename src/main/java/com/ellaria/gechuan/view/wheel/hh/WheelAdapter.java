/*
 * Supplies a wheel's item count, the item text by index, and its maximum length.
 */
package com.ellaria.gechuan.view.wheel.hh;

public interface WheelAdapter {
    int getMaximumLength();
    int getItemsCount();
    String getItem(int index);
}
