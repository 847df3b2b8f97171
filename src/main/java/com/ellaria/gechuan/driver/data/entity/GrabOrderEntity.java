/*
 * Describes an order offered to a driver, with its route, time, seat and fare data held as public
 * fields.
 */
package com.ellaria.gechuan.driver.data.entity;

public class GrabOrderEntity {
    public String uuid;
    public String routeUuid;    //线路UUID
    public String originBuscircle;
    public String destBuscircle;
    public long deparTime;
    public int typeTime;            //预约类型： 0：现在出发1：预约叫车
    public int typeTrip;            //行程类型： 0：单程1：往返
    public int pasNum;              //乘车人数
    public int seat;                //座位需求

    public int subStatus;           //- 0：三正常（正常的）1：加急（加急的）2：欠费（欠费的）3：取消（取消的）
    public String originCity;
    public String destCity;
    /**
     * totalFare is kept as a String while routeFare is a double, so the two need different
     * handling before any arithmetic.
     */
    public String totalFare;

    public double routeFare;        //路线费用

    public String resSeat;          //已预约座位（逗号分隔）
}
