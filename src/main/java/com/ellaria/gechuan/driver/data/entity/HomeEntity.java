/*
 * Holds the driver's daily summary figures and one order entry.
 */
package com.ellaria.gechuan.driver.data.entity;

public class HomeEntity {

    public Double totalIncome; // 	今日收入
    public Integer totalOrderDone; // 	今日完成订单数
    /**
     * A primitive long, so it reads 0 when unset, unlike the boxed fields next to it.
     */
    public long date ;  //时间戳
    public Long onWorkTime; // 	工作时长
    public HomePageOrderEntity orderList;

}
