/*
 * View contract for loading indicators, toasts by resource ID or text, and an activity check.
 */
package com.ellaria.gechuan.driver.common.i;

public interface IBaseView<T> {
    void hideLoadingView();

    void showLoadingView(boolean isShowToast);

    void toast(int resID);

    void toast(String message);

    boolean isActive();

}
