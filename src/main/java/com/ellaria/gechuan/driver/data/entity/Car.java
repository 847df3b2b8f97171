/*
 * Plain holder for a map car marker's order status and remaining distance and time. All three are
 * primitives, so unset values read as 0, not null.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 地图上车辆标记携带的信息：接/送驾的剩余里程与时间
 */
public class Car {

    /** 拼车主订单状态 */
    private int mainStatus;
    /** 剩余里程（公里） */
    private double distance;
    /** 剩余时间（分钟） */
    private double duration;

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
