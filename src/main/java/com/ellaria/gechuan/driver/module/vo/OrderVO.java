/*
 * Holds one order with its route endpoints, passenger, driver and fare details, copied from an
 * OrderEntity by a fastjson round trip, and turns raw fields into display values. The coordinate
 * getters return map points only for positive pairs. The phone getters prefer the actual passenger
 * mobile over the passenger record's. The tip and time getters format numbers and epoch
 * milliseconds into text.
 */
package com.ellaria.gechuan.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.data.entity.OrderCostItemEntity;
import com.ellaria.gechuan.driver.data.entity.OrderEntity;
import com.ellaria.gechuan.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class OrderVO {

    public Integer subStatus;
    public Integer typeModule;
    public Integer typeTrip;
    public Integer typeTime;
    public Integer mainStatus;
    public String orderNo;
    public String uuid;
    public Double tip;
    public Double totalFare;
    public Long deparTime;
    public List<OrderCostItemEntity> orderCostItemBean;

    public String report;
    public String remark;
    public String title;

    public String tracePoints;

    public Double originLat;
    public Double originLng;
    public String originAddress;
    public String originDetailAddress;
    public Double destLat;
    public Double destLng;
    public String destAddress;
    public String destDetailAddress;

    public DriverVO driver;
    public PassengerVO passenger;

    public String income;
    public String comment;
    public String orderCount;
    public String planTrip;
    public Integer canPickUp;
    public String actualPasMob;
    public Integer canHurryPay;
    public String actualPasNum;

    public int typeInteractive;

    public String passengerCom;
    public String flightNumber;
    public String driverCom;

    public static OrderVO createFrom(OrderEntity entity) {
        if (entity == null) {
            return new OrderVO();
        }
        // Copies only properties whose names match these public fields; the nested driver and
        // passenger objects are rebuilt from their JSON as DriverVO and PassengerVO.
        return JSON.parseObject(JSON.toJSONString(entity), OrderVO.class);
    }

    public LatLng getOriginLatLng() {
        if (originLat == null || originLng == null) {
            return null;
        }
        // Zero or negative values count as missing, so only coordinates with both parts strictly
        // positive produce a LatLng; the destination getter follows the same rule.
        if (originLat <= 0 || originLng <= 0) {
            return null;
        }

        return new LatLng(originLat, originLng);
    }

    public LatLng getDestLatLng() {
        if (destLat == null || destLng == null) {
            return null;
        }
        if (destLat <= 0 || destLng <= 0) {
            return null;
        }

        return new LatLng(destLat, destLng);
    }

    /**
     * Returns an empty string only when the passenger is absent; a present passenger with no uuid
     * still yields null.
     */
    public String getPassengerUuid() {
        return passenger == null ? "" : passenger.uuid;
    }

    public String getPassengerPhone() {
        return passenger == null ? "" : passenger.mobile;
    }

    public String getPassengerPhoneEnd() {
        return passenger == null ? "" : passenger.getPassengerPhoneEnd();
    }

    public String getActualPasMob() {
        return actualPasMob == null ? "" : actualPasMob;
    }

    /**
     * Returns the last four characters of the actual mobile: an 11-character value ending in 1234
     * gives 1234. Values of four or fewer characters are returned whole.
     */
    public String getActualPasMobEnd() {
        if (actualPasMob == null) {
            return "";
        }
        int len = actualPasMob.length();
        if (len <= 4) {
            return actualPasMob;
        }
        else {
            return actualPasMob.substring(len - 4);
        }
    }

    public String getStrTip() {
        if (tip == null || tip <= 0d) {
            return "";
        }
        else {
            // The pattern #.## keeps at most two decimals and drops trailing zeros, so 5.0 gives 5
            // and 1.256 gives 1.26; the decimal separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#.##");
            return "" + df.format(tip);
        }
    }

    public String getStrDepartTime() {
        // A missing or non-positive departure time returns a fixed placeholder instead of a date.
        if (deparTime == null || deparTime <= 0) {
            return "未知";
        }

        Date date = new Date(deparTime);
        String format = "MM月dd日 HH:mm";
        StringBuilder builder = new StringBuilder(DateUtil.formatDate(date, format));
        return builder.toString();
    }

    /**
     * 获取日期
     */
    public String getDate() {
        // Falls back to the current date when no departure time is set.
        Long now = System.currentTimeMillis();
        if (deparTime != null && deparTime > 0) {
            now = deparTime;
        }
        String format = "yyyy-MM-dd";
        StringBuilder builder = new StringBuilder(DateUtil.formatDate(new Date(now), format));

        return builder.toString();
    }

    public String getPhoneTail() {
        // Prefers the actual passenger mobile when it is non-empty. Otherwise it uses the
        // passenger record, which yields only the prefix when no passenger is attached.
        if (!TextUtils.isEmpty(actualPasMob)) {
            return "尾号" + getActualPasMobEnd();
        } else {
            return "尾号" + getPassengerPhoneEnd();
        }
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }
}
