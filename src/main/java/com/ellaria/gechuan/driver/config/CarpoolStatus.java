package com.ellaria.gechuan.driver.config;

/**
 * 拼车-乘客排队类型
 */
public interface CarpoolStatus {
    //城际
    int CARPOOL_QUEUQ_CURRENTCITY = 1;
    //订单状态（通用）
    int CARPOOL_ORDER_CLOSE = 1;//订单关闭
    int CARPOOL_ORDER_NORMAL = 0;//订单正常
    int CARPOOL_ORDER_JOIN_SUBMIT = 100;//提交订单
    int CARPOOL_ORDER_JOIN_APPOINTMENT = 200;//预约成功
    int CARPOOL_ORDER_JOIN_SUCCESS =300;//抢单成功
    int CARPOOL_ORDER_JOIN_ARRANGE = 400;//安排出发
    int CARPOOL_ORDER_JOIN_COME_OVER = 410;//赶往上车点/站
    int CARPOOL_ORDER_JOIN_ARRIVE = 420;//到达上车点/站
    int CARPOOL_ORDER_JOIN_PICK  = 430 ;//已接乘客
    int CARPOOL_ORDER_JOIN_START = 500 ;// start trip
    int CARPOOL_ORDER_JOIN_POSTPAID = 510 ;//后付费待支付子订单
    int CARPOOL_ORDER_JOIN_CHILD_CASH =520;//子订单现金支付
    int CARPOOL_ORDER_JOIN_CHILD_PAID = 530;//子订单已经支付
    int CARPOOL_ORDER_JOIN_MAIN_PAID = 540;//主订单已经支付
    int CARPOOL_ORDER_JOIN_COMPLETE  = 600 ;//trip complete
    int CARPOOL_ORDER_JOIN_EVALUATR = 700;//评价成功
    //支付
    int CARPOOL_ORDER_PAY_NOT = 0;//未支付
    int CARPOOL_ORDER_PAY_SUCCESS = 1;//支付成功
    int CARPOOL_ORDER_PAY_REFUNDING = 2;//退款中
    int CARPOOL_ORDER_PAY_REFUNDED = 3; //已退款
}
