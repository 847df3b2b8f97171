package com.ellaria.gechuan.driver.data.entity;

public class HomePageOrderEntity {

    public String uuid; //	UUID
    public Long deparTime; //	出发时间 - 时间戳
    public String originAddress; //	出发地
    public String destAddress; //	目的地
    public Integer typeTrip; //	行程类型 - (1:即时 2:预约 3:返程)
    public Integer typeTime; //	预约类型（0：即时，1：预约）
    public Integer subStatus; //	订单状态
    public Double totalFare; //	订单费用
    public String actualPasNum; //	人数


}
