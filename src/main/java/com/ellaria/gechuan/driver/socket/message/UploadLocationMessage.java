/*
 * Location frame the client sends on a timer or after a driver action. The full constructor sets
 * the type and the readings for one point. Order, passenger, carpool, mileage, accuracy, car
 * model, appid and upload time are added afterwards through setters. Wrapper-typed fields can be
 * null and then drop out of the JSON, while primitive fields are always written.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;

/**
 * 上传位置报文：定时上传（positionType 为 AUTO）或司机操作触发的上传；
 * 也以 JSON 字符串作为 uploadText 随出车、收车、订单操作等接口提交
 */
public class UploadLocationMessage extends Message {

    /** 应用标识 */
    private String appid;
    /** 位置点标识（上传时间戳） */
    private String locationUuid;
    /** 司机uuid */
    private String driverUuid;
    /** 司机类型 */
    private int driverType;
    /** 订单uuid */
    private String orderUuid;
    /** 乘客uuid */
    private String passengerUuid;
    /** 拼车主订单uuid */
    private String mainOrderUuid;
    /** 行政区划代码 */
    private String areaCode;
    /** 纬度 */
    private double lat;
    /** 经度 */
    private double lng;
    /** 与上一个上传点的距离（公里） */
    private double distance;
    /** 订单里程（公里） */
    private Double mileage;
    /** 方向角 */
    private double angle;
    /** 速度 */
    private double speed;
    /** 海拔 */
    private double elevation;
    /** 定位精度（米） */
    private double accuracy;
    /** 司机业务状态 */
    private int bizStatus;
    /** 订单状态 */
    private Integer orderStatus;
    /** 拼车主订单状态 */
    private Integer mainJoinStatus;
    /** 拼车子订单目标状态 */
    private Integer joinStatus;
    /** 上传事件类型（AUTO 为定时上传） */
    private String positionType;
    /** 车型 */
    private int carModelType;
    /** 上传时间 */
    private Long uploadTime;

    /**
     * Leaves every other field at its default: primitives at 0 and wrappers at null. Null fields
     * are left out of the JSON but primitives are always written, so an unset driverType or lat is
     * sent as 0 instead of being missing.
     */
    public UploadLocationMessage() {
        super(MessageType.UPLOAD_LOCATION);
    }

    /**
     * Six double parameters sit side by side (distance, lat, lng, angle, speed, elevation), so
     * swapped arguments still compile without any warning. Note that distance comes before lat.
     */
    public UploadLocationMessage(String locationUuid, String driverUuid, int driverType, double distance,
                                 double lat, double lng, double angle, double speed, double elevation,
                                 String areaCode, int bizStatus, String positionType) {
        super(MessageType.UPLOAD_LOCATION);
        this.locationUuid = locationUuid;
        this.driverUuid = driverUuid;
        this.driverType = driverType;
        // Distance in kilometres from the previous upload point. It is separate from mileage,
        // which holds the order's mileage and is set only through setMileage.
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.elevation = elevation;
        this.areaCode = areaCode;
        this.bizStatus = bizStatus;
        this.positionType = positionType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    /**
     * Per the field's comment, this holds the upload timestamp as a string. It is a different
     * field from uploadTime, which is a Long.
     */
    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Degrees as plain doubles, such as lat 30.27 and lng 120.15 in the base class example.
     * Latitude goes here and longitude in setLng; both are doubles, so nothing catches them being
     * swapped.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Double getMileage() {
        return mileage;
    }

    /**
     * A Double wrapper, so null leaves mileage out of the JSON entirely, unlike distance, which is
     * always sent.
     */
    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * This field and the two carpool status fields are Integer wrappers, so they can be left out
     * when there is no order. A primitive would send 0 instead.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getMainJoinStatus() {
        return mainJoinStatus;
    }

    public void setMainJoinStatus(Integer mainJoinStatus) {
        this.mainJoinStatus = mainJoinStatus;
    }

    public Integer getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(Integer joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getPositionType() {
        return positionType;
    }

    /**
     * AUTO marks a timed upload. The other codes listed in the base class example mark uploads
     * triggered by a driver action.
     */
    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public int getCarModelType() {
        return carModelType;
    }

    public void setCarModelType(int carModelType) {
        this.carModelType = carModelType;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    /**
     * Milliseconds, per the base class example. Null leaves the field out of the frame.
     */
    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
