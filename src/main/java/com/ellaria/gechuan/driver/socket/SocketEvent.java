/*
 * Event carrying one integer code, plus an optional sender, receiver and tag, for socket actions;
 * the constants below are the codes.
 */
package com.ellaria.gechuan.driver.socket;

import com.ellaria.gechuan.driver.event.BaseEvent;

/**
 * Socket通信事件
 */
public class SocketEvent extends BaseEvent {
    /**
     * Each constructor passes its arguments unchanged to BaseEvent.
     */
    public SocketEvent(int eventCode) {
        super(eventCode);
    }

    public SocketEvent(int eventCode, Object tag) {
        super(eventCode, tag);
    }

    public SocketEvent(int eventCode, Object sender, Object tag) {
        super(eventCode, sender, tag);
    }

    public SocketEvent(int eventCode, Object sender, Object receiver, Object tag) {
        super(eventCode, sender, receiver, tag);
    }

    //连接socket
    public static final int CONNECT = 1;
    //断开socket
    public static final int DISCONNECT = 2;

    //拉取特殊需求
    public static final int GET_LAST_SPECIAL_INFO = 101;
    //设置预约时间
    public static final int SET_SPECIAL_INFO = 102;
    //到达目的地
    public static final int ARRIVE_DEST = 103;
    //设置即刻出发
    public static final int SET_SPECIAL_INFO_RIGHT_NOW = 104;

    //更新司机工作状态
    public static final int WORKING_STATUS = 105;
    //发送司机订单状态
    public static final int BIZ_STATUS = 106;
    /**
     * Codes run 1 and 2 for the connection, 101 to 110 for driver and order actions with 107
     * unused, and 1000 and 1001 for recording; all values in this class are distinct.
     */
    public static final int SEND_POSITION = 108;
    //司机位置上传
    public static final int REAL_TIME_POSITION = 109;
    //司机等待费
    public static final int UPDATE_DRIVER_WAIT_FARE = 110;
    //开始录音
    public static final int START_RECORDING = 1000;
    //结束录音
    public static final int STOP_RECORDING = 1001;
}
