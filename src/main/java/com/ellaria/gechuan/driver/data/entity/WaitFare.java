/*
 * Mutable pair of a waiting fee and a waiting time; both stay zero until set, and the getters
 * return them unchanged.
 */
package com.ellaria.gechuan.driver.data.entity;

public class WaitFare {
    private double waitFare; //等待费用
    private int waitTime;    //等待时间

    public double getWaitFare() {
        return waitFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
