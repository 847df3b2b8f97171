/*
 * Callback that receives the wheel with its previous and new value when it changes.
 */
package com.ellaria.gechuan.view.wheel.hh;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
