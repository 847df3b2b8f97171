package com.ellaria.gechuan.driver.data.entity;

import com.amap.api.maps.model.LatLng;

public class UploadOrderEntity {

//  当前位置
    public LatLng currentPoint;

//    司机当前订单状态
    public int orderStatus;

//  上传时间
    public Long uploadTime;

//  订单号
    public String orderUuid;

//    中心点偏移角度
    public float angle;

//    上传数据时间
    public long timeStamp;

//    里程
    public Double mileage;

//    乘客ID
    public String passengerUuid;

//    中心点误差半径
    public float accuracy;

}
