package com.ellaria.gechuan.driver.config;

/**
 * 订单的状态
 */
public interface OrderStatus {
    /** 最初状态 */
    int ORDER_MAIN_STATUS_INITIAL = 1;
    /** 正在进行中 */
    int ORDER_MAIN_STATUS_DOING = 2;
    /** 已完成 */
    int ORDER_MAIN_STATUS_DONE = 3;
    /** 已支付 */
    int ORDER_MAIN_STATUS_PAYED = 4;
    /** 取消 */
    int ORDER_MAIN_STATUS_CANCEL = 5;

    /** 等待应答 */
    int WAIT_REPLY = 100;
    /** 等待开始预约 */
    int WAIT_BEGIN_APPOINTMENT = 200;
    /** 等待司机到达出发地 */
    int WAIT_ARRIVE_ORIGIN = 210;
    /** 等待乘客上车 */
    int WAIT_PASSENGER_GET_ON = 220;
    /** 出发 */
    int DEPART = 300;
    /** 到达 */
    int ARRIVE_DEST = 400;
    /** 确认费用 */
    int FARE_CONFIRM = 500;
    /** 完成(无需评价) */
    int COMPLETE_WITHOUT_EVALUATE = 600;
    /** 司机取消单待支付子订单 */
    int CANCLE_BY_DRIVER_NEED_PAY = 520;
    /** 完成(需要评价) */
    int COMPLETE = 610;
    /** 乘客取消单待支付子订单 */
    int CANCEL_BY_PASSENGER_NEED_PAY = 510;
    /** 在抢单前取消单 */
    int CANCEL_BEFORE_ACCEPT = 900;
    /** 乘客在司机到达出发地前取消单 */
    int CANCEL_BY_PASSENGER_BEFORE_ARRIVE_START = 901;
    /** 乘客在司机到达出发地后取消单 */
    int CANCEL_BY_PASSENGER_AFTER_ARRIVE_START = 902;
    /** 司机取消单 */
    int CANCEL_BY_DRIVER = 910;
    /** 系统取消单 */
    int CANCEL_BY_SYSTEM = 990;
    /** 无应答取消单 */
    int CANCEL_NO_ANSWER = 980;

}
