/*
 * Chooses, on each call, which Fragment fills the home, order list and bottom button slots: the
 * carpool variant when AppConfig reports a carpool driver, the ordinary one for any other type,
 * including the unset 0. Each call builds a new Fragment, so the driver type must be set before
 * the main screen asks.
 */
package com.ellaria.gechuan.driver.common;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.module.main.duty.DutyFragment;
import com.ellaria.gechuan.driver.module.main.home.HomeFragment;
import com.ellaria.gechuan.driver.module.main.home.carpool.CarpoolHomeFragment;
import com.ellaria.gechuan.driver.module.main.home.queue.CarpoolQueueFragment;
import com.ellaria.gechuan.driver.module.order.carpool.CarpoolOrderListFragment;
import com.ellaria.gechuan.driver.module.order.list.OrderListFragment;

/**
 * 按司机类型（{@link com.ellaria.gechuan.driver.config.DriverType}）选择主页各部分：
 * 拼车司机用拼车首页、拼车订单和排队按钮，出租车、专车、快车司机用普通首页、订单和出车按钮
 */
public class AppController {

    private AppController() {
    }

    /**
     * 首页
     */
    public static Fragment getHomeFragment() {
        if (AppConfig.isCarpool()) {
            return CarpoolHomeFragment.newInstance();
        }
        return HomeFragment.newInstance();
    }

    /**
     * 订单列表
     */
    public static Fragment getOrderListFragment() {
        if (AppConfig.isCarpool()) {
            return CarpoolOrderListFragment.newInstance();
        }
        return OrderListFragment.newInstance();
    }

    /**
     * 首页底部的出车（拼车为排队）按钮
     */
    public static Fragment getHomeBtnFragment() {
        if (AppConfig.isCarpool()) {
            return CarpoolQueueFragment.newInstance();
        }
        return DutyFragment.newInstance();
    }
}
