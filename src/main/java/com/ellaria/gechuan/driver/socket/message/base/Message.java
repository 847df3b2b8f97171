package com.ellaria.gechuan.driver.socket.message.base;

/**
 * 长连接报文基类。每个报文是一个 JSON 对象（fastjson，空值字段不输出），
 * "type" 为 {@link MessageType} 的枚举名，收到时先按本类读出 type 再按具体报文解析。
 *
 * <pre>
 * 司机端 -> 服务端
 *   LOGIN              {"type":"LOGIN","from":"DRIVER","token":"...","clientUuid":"司机uuid"}
 *   HEART_BEAT         {"type":"HEART_BEAT","clientUuid":"..."}
 *   UPLOAD_LOCATION    {"type":"UPLOAD_LOCATION","clientUuid":"...","appid":"...","locationUuid":"时间戳",
 *                       "driverUuid":"...","driverType":1,"orderUuid":"...","passengerUuid":"...",
 *                       "areaCode":"330106","lat":30.27,"lng":120.15,"distance":0.0,"mileage":1.2,
 *                       "angle":0.0,"speed":0.0,"elevation":0.0,"accuracy":15.0,"bizStatus":3,
 *                       "orderStatus":300,"positionType":"AUTO|SJSB|SJXB|SJCF|SJDD|CKSC|CKXC|SJQR|SJZF...",
 *                       "carModelType":1,"uploadTime":毫秒,
 *                       拼车另有 "mainOrderUuid":"...","mainJoinStatus":410,"joinStatus":420}
 *   GET_LOCATION_ORDER {"type":"GET_LOCATION_ORDER","clientUuid":"...","orderUuid":"..."}
 *   PUSH_RESPONSE      {"type":"PUSH_RESPONSE","clientUuid":"...","token":"...","pushUuid":"...","success":true,"msg":""}
 * 服务端 -> 司机端
 *   LOGIN_RESPONSE     {"type":"LOGIN_RESPONSE","success":true}
 *   HEART_BEAT         {"type":"HEART_BEAT"}
 *   UPLOAD_LOCATION_RESPONSE {"type":"UPLOAD_LOCATION_RESPONSE","orderUuid":"...","totalFare":23.5}
 *                       （orderUuid 为空表示无实时费用；有则为该订单的实时总价）
 *   GET_LOCATION_ORDER_RESPONSE {"type":"GET_LOCATION_ORDER_RESPONSE","orderUuid":"...","mileage":1.2}
 *   PUSH               {"type":"PUSH","content":"{SocketPushContent 的 JSON 字符串}"}
 *                       content 内为 pushUuid、opCode、title、content、data{orderUuid、mainOrderUuid、…}，
 *                       司机端处理后以 PUSH_RESPONSE 带回 pushUuid
 * </pre>
 */
public class Message {

    /** 报文类型 */
    private MessageType type;
    /** 司机 uuid */
    private String clientUuid;
    /** 登录令牌 */
    private String token;

    public Message() {
    }

    public Message(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
