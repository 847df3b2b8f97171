/*
 * Integer codes for pushed messages, grouped by thousands. The 1000s are driver actions on an
 * order. The 2000s are passenger and dispatch events, with 2130 to 2150 for carpool orders. The
 * 3000s are admin and account events. 4000 to 6003 are notices, including the route warning at
 * 6003. Every value in the class is distinct, but some equal SocketEvent codes, such as 1000 and
 * 1001. A bare number therefore does not tell which of the two sets it comes from.
 */
package com.ellaria.gechuan.driver.socket;

/**
 * Holds only constants, so it is used by value and never instantiated for state.
 */
public class SocketPushType {

    //订单接口：接口0
    /**
     * 强制取消
     */
    public static final int ORDER_ADMIN_CANCEL = 3000;
    /**
     * 强制指派成功
     */
    public static final int ORDER_ADMIN_ASSIGN_SUCCESS = 3001;
    /**
     * 强制指派失败
     */
    public static final int ORDER_ADMIN_ASSIGN_FAIL = 3002;
    /**
     * 取消强制指派
     */
    public static final int ORDER_ADMIN_ASSIGN_CANCEL = 3003;

    /**
     * 订单关闭
     */
    public static final int ORDER_ADMIN_CLOSE = 3004;

    /**
     * 普通订单关闭push
     */
    public static final int ORDER_ENT_CLOSE = 3005;

    /**
     * 普通订单关闭push,超时关闭
     */
    public static final int ORDER_MATCH_THE_TIMEOVER = 3006;


    /**
     * 账户修改
     */
    public static final int MODIFY_MONEY = 3007;

    /**
     * 新注册
     */
    public static final int ACCOUNT_WAS_CREATED = 3100;

    /**
     * 系统检测到司机绕路，并通知客户端（主动推送，透传模式）
     */
    public static final int LINE_WARNING = 6003;


    //订单接口：接口1
    /**
     * 司机秒点接单
     */
    public static final int ORDER_DRIVER_TAKE = 1000;

    /**
     * 司机出发
     */
    public static final int ORDER_DRIVER_SET_OUT = 1001;

    /**
     * 司机到达上车点
     */
    public static final int ORDER_DRIVER_ARRIVE_PICK_UP_LOCATION = 1002;

    /**
     * 服务开始
     */
    public static final int ORDER_DRIVER_START_SERVICE = 1003;

    /**
     * 到达目的地
     */
    public static final int ORDER_DRIVER_ARRIVE_DESTINATION = 1004;

    /**
     * 订单位置等信息推送
     */
    public static final int ORDER_DRIVER_UPD_LOCATION = 1005;

    /**
     * 司机抢单成功
     */
    public static final int ORDER_DRIVER_RUSH_ORDER_SUCCESS = 1006;

    /**
     * 司机抢单失败（被抢光了）
     */
    public static final int ORDER_DRIVER_RUSH_ORDER_FAIL = 1007;

    /**
     * 司机代付款成功
     */
    public static final int ORDER_DRIVER_HELP_PAYED_SUCCESS = 1008;

    /**
     * 包日包月订单申请接单成功
     */
    public static final int RENT_ORDER_DRIVER_TAKE = 1009;

    /**
     * 匹配成功发送司机信息给乘客
     */
    public static final int ORDER_MATCH_SUCCESS_TO_PASSENGER = 1010;

    /**
     * 被人秒了
     */
    public static final int ORDER_HAS_BEEN_ROBBED = 1013;



    //订单接口：接口2
    /**
     * 乘客叫车,给司机推送,发布订单
     */
    public static final int ORDER_PUSH = 2000;

    /**
     * 乘客取消订单,给司机推送
     */
    public static final int ORDER_PASSENGER_CANCEL = 2002;

    /**
     * 乘客支付成功通知给司机
     */
    public static final int ORDER_PASSENGER_ORDER_PAYED = 2003;

    /**
     * 乘客选车费等通知司机
     */
    public static final int ORDER_DISTRIBUTE_TO_OTHER = 2004;

    /**
     * 乘客选车费等通知司机
     */
    public static final int ORDER_CHANGE_DISTRIBUTE = 2005;

    /**
     * Fills 2006, so 2000 through 2007 are all taken in the passenger group.
     */
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;

    /**
     * 乘客选车费等后二次发派成功通知司机
     */
    public static final int ORDER_MATCH_SUCCESS_TO_DRIVER = 2007;

    //拼车订单接口：接口2

    /**
     * 拼车订单自动合单push
     */
    public static final int CARPOOL_MERGER_ORDER = 2134;

    /**
     * 拼车订单被指派，推送给司机
     */
    public static final int ORDER_JOIN_DRI_ASSIGNED = 2130;

    /**
     * 订单指派变更，原司机收到推送
     */
    public static final int ORDER_JOIN_DRI_OLD_CHANGE_ASSIGNED = 2132;

    /**
     * 订单指派变更，新司机收到推送
     */
    public static final int ORDER_JOIN_DRI_NEW_CHANGE_ASSIGNED = 2133;

    /**
     * 订单指派关闭，原司机收到推送
     */
    public static final int ORDER_JOIN_CLOSE_ORDER = 2150;

    /**
     * 司机退出队列
     */
    public static final int ORDER_JOIN_DRI_QUIT_QUEUE = 2140;


    /**
     * 乘客叫车,给司机推送,发布订单
     */
    public static final int ORDER_DISTRIBUTE = 2001;

    /**
     * These notice codes are declared out of numeric order, 5000 before 4000; 6002 is not defined
     * here, while LINE_WARNING above uses 6003.
     */
    public static final int ORDER_FLIGHT_CHANGE_NOTICE = 5000;
    public static final int ORDER_WAIT_SERVICE_NOTICE = 4000;
    public static final int OTHER_NOTICE = 6000;
    public static final int SYSTEM_MESSAGE_NOTICE = 6001;
}
