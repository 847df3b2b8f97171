/*
 * Pairs the view and presenter of the order-setting screen: OrderSettingFragment implements View
 * and forwards taps to Presenter, which holds the settings being edited and pushes values back
 * through View.
 */
package com.ellaria.gechuan.driver.module.order.setting;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.module.vo.AddressVO;

public interface OrderSettingContract {

    interface View extends IBaseView<Presenter> {

        void changeStart(String start);

        void changeEnd(String end);

        void changeAddress(String address);

        void setSsConfigPosition(int position);

        /**
         * remindType is the value chosen on the slider; the fragment hides its appointment rows
         * only for type 2.
         */
        void setAppointTimeDisplay(int remindType);

        void saveRemindTypeSuccess();

        void showRemindType(OrderListenerEntity entity);

        /**
         * A null count leaves the fragment's stored remaining count unchanged.
         */
        void setRemainingTimes(Integer remainingTimes);

        Context getContext();

    }

    interface Presenter extends IBasePresenter {

        void selectStart();

        void selectEnd();

        void switchListen(int isListen);

        void switchWay(int isWay);

        void switchStation(int isStation);

        AddressVO getAddress();

        void clearStart();

        void clearEnd();

        void selectRemindType(int remindType);

        void reqSaveRemindType();

        ConfigValueEntity.OrderRemind cloudOrderRemind();

    }
}
