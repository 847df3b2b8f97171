/*
 * Holds one order row, copied from OrderSummaryEntity by serializing the entity to JSON and
 * parsing it back. Only fields whose JSON names match get filled. tripType picks a tag string
 * resource from the trip and time types, and the getters turn null numbers into 0.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.config.TimeType;
import com.ellaria.gechuan.driver.config.TypeTripNew;
import com.ellaria.gechuan.driver.data.entity.OrderSummaryEntity;

/**
 * 订单列表、预约单、订单池中的一单
 */
public class OrderSummaryVO {

    //唯一标识
    public String uuid;

    /**
     * 用车类型（见 TypeTripNew）
     */
    public Integer typeTrip;

    /**
     * 时效类型（见 TimeType）
     */
    public Integer typeTime;

    /**
     * 主订单状态
     */
    public Integer mainStatus;

    /**
     * 子订单状态
     */
    public Integer subStatus;

    /**
     * 出发时间
     */
    public Long deparTime;

    /**
     * 出发地
     */
    public String originAddress;

    /**
     * 目的地
     */
    public String destAddress;

    /**
     * 预估公里
     */
    public Double planTrip;

    /**
     * 订单费用
     */
    public Double totalFare;

    /**
     * A null entity yields an empty object with every field null, rather than null itself.
     */
    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        if (entity == null) {
            return new OrderSummaryVO();
        }
        // Any field that has no matching name in the entity's JSON stays null.
        return JSON.parseObject(JSON.toJSONString(entity), OrderSummaryVO.class);
    }

    /**
     * 订单类型标签：包车、送机、接机，其余预约单为"预约"，实时单无标签（返回 0）
     */
    public static int tripType(Integer typeTrip, Integer typeTime) {
        // The trip type is checked first, so an airport pickup whose typeTime is APPOINTMENT still
        // returns tag_airport_pickup rather than the appointment tag.
        if (typeTrip != null) {
            if (TypeTripNew.isRent(typeTrip)) {
                return R.string.tag_rent;
            }
            // Unboxing typeTrip here is guarded by the null check above.
            if (typeTrip == TypeTripNew.AIRPORT_DROP_OFF) {
                return R.string.tag_airport_drop_off;
            }
            if (typeTrip == TypeTripNew.AIRPORT_PICKUP) {
                return R.string.tag_airport_pickup;
            }
        }
        if (typeTime != null && typeTime == TimeType.APPOINTMENT) {
            return R.string.tag_appintment;
        }
        return 0;
    }

    public long getDepartTime() {
        // A missing departure time becomes 0 rather than throwing while unboxing.
        return deparTime == null ? 0 : deparTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public double getPlanTrip() {
        return planTrip == null ? 0 : planTrip;
    }
}
