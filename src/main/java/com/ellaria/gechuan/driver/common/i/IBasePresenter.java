/*
 * Contract for presenters with a paired subscribe and unsubscribe lifecycle.
 */
package com.ellaria.gechuan.driver.common.i;

public interface IBasePresenter {
    void subscribe();

    void unsubscribe();
}
