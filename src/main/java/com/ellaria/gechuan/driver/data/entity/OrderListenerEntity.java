/*
 * Driver's order-listening settings held in public fields. Both range getters carry
 * JSONField(serialize = false), so fastjson does not write extra startTime and endTime properties.
 * appointTimeStart and appointTimeEnd remain the only serialized time fields.
 */
package com.ellaria.gechuan.driver.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 接单设置（听单提醒类型、预约时间段、顺路模式等），整体转为表单字段保存
 */
public class OrderListenerEntity {

    public int remindType;              // 提醒类型（见 RemindType）
    public String appointTimeStart;     // 预约单出发时间段开始（毫秒，空串为不限）
    public String appointTimeEnd;       // 预约单出发时间段结束（毫秒，空串为不限）
    public int listenDown;              // 收车后是否听单：1 是
    public int sameWayModel;            // 顺路模式：1 开启
    public String sameWayAddress;       // 顺路地址
    public Double sameWayLat;
    public Double sameWayLng;
    public Integer sameWayResNum;       // 今日剩余顺路次数（只读，保存时不提交）
    public int rejectStationOrder;      // 不接站点订单：1 是

    public int getRemindType() {
        return remindType;
    }

    /**
     * 预约时间段开始
     */
    @JSONField(serialize = false)
    public String getStartTime() {
        return appointTimeStart;
    }

    /**
     * 预约时间段结束
     */
    @JSONField(serialize = false)
    public String getEndTime() {
        return appointTimeEnd;
    }
}
