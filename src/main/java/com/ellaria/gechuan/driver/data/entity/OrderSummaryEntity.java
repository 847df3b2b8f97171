package com.ellaria.gechuan.driver.data.entity;

//订单信息
public class OrderSummaryEntity {

            public Integer typeModule;      //                   订单小类(1:出租车 2:电召 3:专车 4:特快 5:城际拼车 6:拼车 7:内部订单)
            public String uuid;             //                          订单编号
            public Integer mainStatus;      //                      	 0_等待服务、1_已服务、2_已结算、3_已取消、4_已删除
            public Integer subStatus;       //                     0_三正常，1_加急，2_欠费，3_拒绝
            public Integer typeTime;        //                     预约类型： 0：现在出发； 1：预约叫车
            public Integer typeTrip;        //                     行程类型 - 0_单程，1_往返，2：顺路 (城际拼车)
            public Long deparTime;          //                     出发时间
            public String originAddress;    //                      出发地
            public String destAddress;      //                      目的地
            public Double planTrip;         //                      预估公里
            public Integer actualPasNum;    //                    乘车人数
            public Double totalFare;        //                      订单费用
}
