package com.ellaria.gechuan.driver.socket.message.base;

/**
 * 长连接报文类型，报文 JSON 中以枚举名出现在 "type" 字段
 */
public enum MessageType {
    /** 登录（司机端发出） */
    LOGIN,
    /** 登录反馈（服务端发出） */
    LOGIN_RESPONSE,
    /** 心跳（双向，服务端原样回复） */
    HEART_BEAT,
    /** 上传位置（司机端发出） */
    UPLOAD_LOCATION,
    /** 上传位置反馈（服务端发出） */
    UPLOAD_LOCATION_RESPONSE,
    /** 获取最近一次上传的专车里程信息（司机端发出） */
    GET_LOCATION_ORDER,
    /** 最近一次专车里程信息反馈（服务端发出） */
    GET_LOCATION_ORDER_RESPONSE,
    /** 推送（服务端发出） */
    PUSH,
    /** 推送回执（司机端发出） */
    PUSH_RESPONSE
}
