/*
 * Detail of one carpool main order: its status and close flag, the encoded driven trace, and the
 * ordered sub-orders. It also holds aggregated pick-up and drop-off points and the electric fences
 * along the way. Nested static types model a sub-order, a lat/lng point, the pair of point lists
 * and a fence, all as mutable fields behind getters and setters. The order of the sub-order list
 * carries the pick-up and drop-off sequence. refreshOrderInfoList replaces that list with a copy,
 * while the plain setter keeps the caller's list. No values are checked: unset ints read 0 and
 * objects null.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车主订单详情：主订单状态与其下各子订单
 */
public class DetailPasListEntity {

    /** 主订单状态（见 CarpoolStatus） */
    private int mainJoinStatus;
    /** 主订单关闭状态：0 正常，1 关闭 */
    private int mainCloseStatus;
    /** 已行驶轨迹（编码后的折线） */
    private String tracePoints;
    /** 子订单（乘客/小件），按接送顺序 */
    private List<ListPasInfoBean> orderInfoList;
    /** 乘客上下车聚合点 */
    private SpecialPoints specialPoints;
    /** 途经的电子围栏 */
    private List<ElectricFenceInfo> wayfenceInfoList;

    /**
     * Passing getMainCloseStatus and this value to JoinState.getType gives the whole trip's stage.
     * A closed flag yields CANCELED at any status.
     */
    public int getMainJoinStatus() {
        return mainJoinStatus;
    }

    public void setMainJoinStatus(int mainJoinStatus) {
        this.mainJoinStatus = mainJoinStatus;
    }

    public int getMainCloseStatus() {
        return mainCloseStatus;
    }

    public void setMainCloseStatus(int mainCloseStatus) {
        this.mainCloseStatus = mainCloseStatus;
    }

    /**
     * The trace stays in its encoded text form here. Decoding to points happens elsewhere, and
     * null means no trace was set.
     */
    public String getTracePoints() {
        return tracePoints;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }

    /**
     * Returns the stored list itself, not a copy. Edits made through it change this entity's
     * sub-order order directly.
     */
    public List<ListPasInfoBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Keeps the passed reference as is, unlike refreshOrderInfoList, so the caller and this entity
     * share one list.
     */
    public void setOrderInfoList(List<ListPasInfoBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * Null until set. Its pick-up and drop-off lists are separate and need not match in length.
     */
    public SpecialPoints getSpecialPoints() {
        return specialPoints;
    }

    public void setSpecialPoints(SpecialPoints specialPoints) {
        this.specialPoints = specialPoints;
    }

    /**
     * Stored by reference, like the other lists here.
     */
    public List<ElectricFenceInfo> getWayfenceInfoList() {
        return wayfenceInfoList;
    }

    public void setWayfenceInfoList(List<ElectricFenceInfo> wayfenceInfoList) {
        this.wayfenceInfoList = wayfenceInfoList;
    }

    /**
     * 调整接送顺序后以新顺序替换子订单列表
     */
    public void refreshOrderInfoList(List<ListPasInfoBean> list) {
        // Copies the element references into a new ArrayList; the ListPasInfoBean objects
        // themselves stay shared. Reordering or clearing the caller's list afterwards leaves this
        // one alone. For example, pass [A, B] and then swap the caller's list to [B, A]: this
        // entity still holds [A, B]. A null argument throws NullPointerException.
        orderInfoList = new ArrayList<>(list);
    }

    /**
     * 子订单（一位乘客或一件小件）
     */
    public static class ListPasInfoBean {

        /** 子订单uuid */
        private String orderUuid;
        /** 拼车类型：1 拼车，2 包车，3 小件 */
        private int typeJoin;
        /** 订单小类：3 乘客，其它 小件 */
        private int typeModule;
        /** 子订单状态 */
        private int joinStatus;
        /** 子订单关闭状态：0 正常，1 关闭 */
        private int closeStatus;
        /** 主订单关闭状态 */
        private int mainCloseStatus;
        /** 出发时间（毫秒） */
        private long deparTime;
        /** 出发地 */
        private String originAddress;
        /** 出发地纬度 */
        private double originLat;
        /** 出发地经度 */
        private double originLng;
        /** 目的地 */
        private String destAddress;
        /** 目的地纬度 */
        private double destLat;
        /** 目的地经度 */
        private double destLng;
        /** 乘客手机号 */
        private String passengerMobile;
        /** 寄件人手机号 */
        private String senderMobile;
        /** 收件人手机号 */
        private String receiverMobile;
        /** 成人数 */
        private int adultNum;
        /** 儿童数 */
        private int childrenNum;
        /** 幼儿数 */
        private int infantNum;
        /** 小件物品名称 */
        private String parcelInfoName;
        /** 小件照片地址 */
        private String parcelPhoto;
        /** 留言 */
        private String remark;
        /** 订单费用（元） */
        private double totalFare;

        /**
         * Identifies this sub-order, distinct from the main order it belongs to.
         */
        public String getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public int getTypeJoin() {
            return typeJoin;
        }

        public void setTypeJoin(int typeJoin) {
            this.typeJoin = typeJoin;
        }

        /**
         * Decides which contact fields apply. The value 3 pairs with passengerMobile; any other
         * value means a parcel with sender and receiver numbers.
         */
        public int getTypeModule() {
            return typeModule;
        }

        public void setTypeModule(int typeModule) {
            this.typeModule = typeModule;
        }

        /**
         * Both joinStatus and closeStatus go into JoinState.getType(closeStatus, joinStatus). The
         * close flag is tested first, so a closed sub-order maps to CANCELED at any joinStatus.
         */
        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }

        public int getCloseStatus() {
            return closeStatus;
        }

        public void setCloseStatus(int closeStatus) {
            this.closeStatus = closeStatus;
        }

        /**
         * A per-sub-order copy of the main order's close flag. It is a separate field from the
         * outer mainCloseStatus, and setting one does not change the other.
         */
        public int getMainCloseStatus() {
            return mainCloseStatus;
        }

        public void setMainCloseStatus(int mainCloseStatus) {
            this.mainCloseStatus = mainCloseStatus;
        }

        /**
         * Milliseconds in a long; an unset value is 0.
         */
        public long getDeparTime() {
            return deparTime;
        }

        public void setDeparTime(long deparTime) {
            this.deparTime = deparTime;
        }

        public String getOriginAddress() {
            return originAddress;
        }

        public void setOriginAddress(String originAddress) {
            this.originAddress = originAddress;
        }

        /**
         * Origin and destination coordinates are primitive doubles. An unset point reads as 0.0,
         * 0.0 rather than null.
         */
        public double getOriginLat() {
            return originLat;
        }

        public void setOriginLat(double originLat) {
            this.originLat = originLat;
        }

        public double getOriginLng() {
            return originLng;
        }

        public void setOriginLng(double originLng) {
            this.originLng = originLng;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public void setDestAddress(String destAddress) {
            this.destAddress = destAddress;
        }

        public double getDestLat() {
            return destLat;
        }

        public void setDestLat(double destLat) {
            this.destLat = destLat;
        }

        public double getDestLng() {
            return destLng;
        }

        public void setDestLng(double destLng) {
            this.destLng = destLng;
        }

        /**
         * Which number applies follows typeModule: passengerMobile for a rider, senderMobile and
         * receiverMobile for a parcel.
         */
        public String getPassengerMobile() {
            return passengerMobile;
        }

        public void setPassengerMobile(String passengerMobile) {
            this.passengerMobile = passengerMobile;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        /**
         * Adult, child and infant counts are separate ints that default to 0. A rider sub-order
         * with 2 adults and 1 infant holds 2, 0 and 1 across the three.
         */
        public int getAdultNum() {
            return adultNum;
        }

        public void setAdultNum(int adultNum) {
            this.adultNum = adultNum;
        }

        public int getChildrenNum() {
            return childrenNum;
        }

        public void setChildrenNum(int childrenNum) {
            this.childrenNum = childrenNum;
        }

        public int getInfantNum() {
            return infantNum;
        }

        public void setInfantNum(int infantNum) {
            this.infantNum = infantNum;
        }

        public String getParcelInfoName() {
            return parcelInfoName;
        }

        public void setParcelInfoName(String parcelInfoName) {
            this.parcelInfoName = parcelInfoName;
        }

        /**
         * An address of the photo as text; the image data itself is not held here.
         */
        public String getParcelPhoto() {
            return parcelPhoto;
        }

        public void setParcelPhoto(String parcelPhoto) {
            this.parcelPhoto = parcelPhoto;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The fare is a double in yuan, so sums can carry binary rounding error; 0.1 + 0.2 yields
         * 0.30000000000000004, for example.
         */
        public double getTotalFare() {
            return totalFare;
        }

        public void setTotalFare(double totalFare) {
            this.totalFare = totalFare;
        }
    }

    /**
     * 经纬度点
     */
    public static class PasLatLng {

        /** 纬度 */
        private double lat;
        /** 经度 */
        private double lng;

        /**
         * Latitude and longitude are kept apart as two doubles, both 0.0 until set.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * 乘客上下车聚合点
     */
    public static class SpecialPoints {

        /** 上车点 */
        private List<PasLatLng> passengerGetOnPoint;
        /** 下车点 */
        private List<PasLatLng> passengerGetOffPoint;

        /**
         * Returns the stored list, or null when none was set; null and an empty list are distinct
         * cases.
         */
        public List<PasLatLng> getPassengerGetOnPoint() {
            return passengerGetOnPoint;
        }

        public void setPassengerGetOnPoint(List<PasLatLng> passengerGetOnPoint) {
            this.passengerGetOnPoint = passengerGetOnPoint;
        }

        public List<PasLatLng> getPassengerGetOffPoint() {
            return passengerGetOffPoint;
        }

        public void setPassengerGetOffPoint(List<PasLatLng> passengerGetOffPoint) {
            this.passengerGetOffPoint = passengerGetOffPoint;
        }
    }

    /**
     * 电子围栏
     */
    public static class ElectricFenceInfo {

        /** 围栏类型：0 圆形，其它 多边形 */
        private int fenceType;
        /** 圆心纬度 */
        private double centreLat;
        /** 圆心经度 */
        private double centreLng;
        /** 半径（米） */
        private int radius;
        /** 多边形顶点："经度,纬度;经度,纬度;..." */
        private String points;

        /**
         * An unset fenceType is 0, the circle code, so such a fence is described by its centre and
         * radius fields.
         */
        public int getFenceType() {
            return fenceType;
        }

        public void setFenceType(int fenceType) {
            this.fenceType = fenceType;
        }

        public double getCentreLat() {
            return centreLat;
        }

        public void setCentreLat(double centreLat) {
            this.centreLat = centreLat;
        }

        public double getCentreLng() {
            return centreLng;
        }

        public void setCentreLng(double centreLng) {
            this.centreLng = centreLng;
        }

        /**
         * Whole metres as an int, so a fractional radius cannot be stored.
         */
        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        /**
         * Vertices as one text value with longitude before latitude, the reverse of the centre
         * fields. For example, "120.1,30.2;120.3,30.4" is two vertices, the first at longitude
         * 120.1 and latitude 30.2.
         */
        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
