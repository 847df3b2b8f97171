/*
 * Order lifecycle event codes covering push, dispatch, cancel, grab, match, close, payment, fare
 * changes, list refresh, ignore, merge and line warnings. Constructors wrap a code and up to two
 * payloads for BaseEvent. Several values repeat ones in MapEvent and MsgEvent, so receivers must
 * check the class before the code.
 */
package com.ellaria.gechuan.driver.event;

public class OrderEvent extends BaseEvent {

    //    订单推送 2
    public static final int ORDER_PUSH = 2000;
    public static final int ORDER_DISTRIBUTE = 2001;
    public static final int ORDER_PASSENGER_CANCEL = 2002;
    public static final int ORDER_PASSENGER_ORDER_PAYED = 2003;
    public static final int ORDER_DISTRIBUTE_TO_OTHER = 2004;
    public static final int ORDER_CHANGE_DISTRIBUTE = 2005;

    /**
     * 新抢单，不抢所有, 有新订单申请会回调到上层, 上层把指定的CAR_AI 反馈给server
     */
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;
    public static final int ORDER_MATCH_SUCCESS = 2007;
    /**
     * 司机主动或被动取消订单
     */
    public static final int ORDER_DRIVER_CANCEL = 2008;
    /**
     * 抢单成功, 封装任务,
     */
    public static final int ORDER_ROBBED_SUCCESS = 5000;
    /**
     * 订单已经被抢
     */
    public static final int ORDER_HAS_BEEN_ROBBED = 1013;
    /**
     * The 3000s here sit beside the 2000s order codes; 3004 equals MapEvent.CARPOOL_JOIN_COMPLETE,
     * so the class is needed to tell them apart.
     */
    public static final int ORDER_CLOSE = 3004;
    public static final int ORDER_MATCH_THE_TIMEOVER = 3006;

    public static final int MODIFY_MONEY = 3007;
    /**
     * The fare and payment codes in this block use the small values 1–5, unlike the four-digit
     * order codes. Each value is still distinct within this class, and PAY_SUCCESS here differs
     * from PayEvent.PAY_SUCCESS.
     */
    public static final int ORDER_COMPLETE = 2;

//    付款 3
    public static final int PAY_SUCCESS = 3;

//    处理特殊情况 4
    public static final int LAST_SPECIAL_INFO = 4;
    public static final int SPECIAL_PRICE = 5;

    public static final int TAXI_UPDATE_FARE = 1;

    public static final int ORDER_LIST_REFRESH = 4001;

    /**
     * 忽略到新订单
     */
    public static final int IGNORE_ORDER = 4000;

    /**
     *合单
     */
    public static final int MERGER_ORDER = 6000;
    /**
     * 订单连线警告
     */
    public static final int LINE_WARNING = 6001;



    /**
     * Callers pick the overload by how many payloads they attach; missing payloads are simply not
     * passed.
     */
    public OrderEvent(int what) {
        super(what);
    }

    public OrderEvent(int what, Object o) {
        super(what, o);
    }

    public OrderEvent(int what, Object o, Object o1) {
        super(what, o, o1);
    }



}
