/*
 * Serializable order view holding carpool trip fields and also freight parcel fields. createFrom
 * fills it from CarpoolOrderEntity by serialising the entity with fastjson and parsing the JSON
 * into this class. Public fields match keys by name, and private fields are filled through their
 * setters. Helper methods derive display values: whether the order is ongoing, origin and
 * destination LatLng points that reject missing or non-positive coordinates, a formatted tip and a
 * seat-count label.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.entity.OrderCostItemEntity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class CarpoolOrderVO implements Serializable {

    /**
     * 乘坐人数
     */
    public Integer adultNum;

    /**
     * 是否可以催单（可）
     */
    public Integer canHurryPay;

    /**
     * 是否可以立即接单（可）
     */
    public Integer canPickUp;

    /**
     * 取消订单的原因
     */
    public String cancelReason;

    /**
     * 实际上乘客的手机号码
     */
    public String actualPasMob;

    /**
     * 实际上乘客的人数
     */
    public String actualPasNum;

    /**
     * 应收总金额
     */
    public String actualFare;

    /**
     * 实收总金额
     */
    public String adjustFare;

    public String appid;

    /**
     * Boxed, so it is null when the entity's JSON lacks the key, while actualFare and adjustFare
     * arrive as text.
     */
    public Double totalFare;

    /**
     * 司机收入
     */
    public String income;

    /**
     * 车型 ID
     */
    public String carModelUuid;

    public String carModelValuationUuid;

    /**
     * 下单人名称
     */
    public String actualPasNam;

    /**
     * 订单操作
     */
    public Integer joinStatus;

    /**
     * 订单关闭状态
     */
    public Integer closeStatus;

    /**
     * 创建订单时间
     */
    public Long createOn;

    /**
     * 出发时间
     */
    public Long deparTime;

    /**
     * 投诉标签内容
     */
    public String comment;

    /**
     * 目的地城市
     */
    public String destCity;
    //目的地纬度
    public Double destLat;
    //目的地经度
    public Double destLng;
    //目的地详细地址
    public String destDetailAddress;

    public String driverCom;

    /**
     * 司机
     */
    public DriverEntity driver;


    /**
     * 给司机的小费
     */
    public Double tip;

    /**
     * 预计行程
     */
    public String planTrip;



    /**
     * 起始地城市
     */
    public String originCity;


    //起始地纬度
    public Double originLat;
    //起始地经度
    public Double originLng;
    //起始地详细地址
    public String originDetailAddress;

    /**
     * 乘客信息
     */
    public PassengerVO passenger;

    public String passengerCom;

    public String payStatus;

    public String payType;

    /**
     * 等待时长
     */
    public String waitDuration;

    /**
     * 超时时长
     */
    public String overTime;


    public String report;

    public String remark;

    public String title;

    /**
     * 子订单状态
     */

    public Integer subStatus;


    /**
     * 唯一标识
     */
    public String uuid;


    /**
     * 子线路唯一标识
     */
    public String wayUuid;

    /**
     * 预约或是立即
     */
    public Integer typeTime;

    /**
     * 单程或是往返
     */
    public Integer typeTrip;

    /**
     * 业务类型 专车 拼车
     */
    public Integer typeModule;

    /**
     * 自助下单，还是抢单
     */
    public Integer typeSelf;

    /**
     * 主订单唯一标识
     */
    public String mainOrderUuid;

    public String orderCount;

    /**
     * Stored as text exactly as parsed; nothing here converts it to a number.
     */
    public String countdown; //倒计时的时间

    /**
     * 联程单
     */
    public int typeJoin;


    public String typeMain;

    public String couponFare;//实际使用的优惠券金额
    public String couponUuid;//需要使用的优惠券 id

    /**
     * Elements stay entity objects, rebuilt from JSON rather than converted to view objects.
     */
    public List<OrderCostItemEntity> orderCostItemBean;


    /**
     * Starts at 1, and parseObject only overwrites it when the JSON contains an orderDemand key;
     * the null-entity branch also keeps the 1.
     */
    public int orderDemand = 1;

    /**
     * Private, so fastjson reaches these through setOriginSpecialZone and setDestSpecialZone; they
     * default to false when the key is absent.
     */
    private boolean originSpecialZone;
    private boolean destSpecialZone;


    /**
     * A null entity gives a blank order whose boxed fields are null and orderDemand is 1.
     */
    public static CarpoolOrderVO createFrom(CarpoolOrderEntity entity) {
        if (entity == null) {
            return new CarpoolOrderVO();
        }

        // Parsing builds new objects, so nested values such as driver, passenger and
        // orderCostItemBean are fresh instances and not the entity's own objects.
        CarpoolOrderVO carpoolOrderVO = JSON.parseObject(JSON.toJSONString(entity), CarpoolOrderVO.class);

        return carpoolOrderVO;
    }

    /**
     * 是否正在执行中
     *
     * @return true 正在执行
     */
    public boolean isOrderOngoing() {
        // Without both statuses the order counts as not ongoing, which also prevents a
        // NullPointerException when the Integers are unboxed below.
        if (closeStatus == null || joinStatus == null) {
            return false;
        }

        // Example: closeStatus 0 with joinStatus 500 gives true; closeStatus 1, or joinStatus 400,
        // gives false.
        return closeStatus == 0
                && 500 == joinStatus;
    }


    /**
     * 目的地名称
     */
    public String getDestAddress() {
        // Returns the raw field, which may be null; HomePageOrderVO instead passes its addresses
        // through TypeUtils.getValue.
        return destAddress;
    }

    /**
     * 起始地
     */
    public String getOriginAddress() {
        return originAddress;
    }

    /**
     * Public, so fastjson fills these directly by key name, and callers can bypass the getters
     * above.
     */
    public String originAddress;
    public String destAddress;

    public String getActualPasMob() {
        return actualPasMob;
    }

    public long getDepartTime() {
        // A missing departure time becomes 0 rather than throwing on unboxing, so callers see 0
        // instead of a timestamp.
        return deparTime == null ? 0 : deparTime.longValue();
    }

    /**
     * 获取起始地经纬度
     */
    public LatLng getOriginLatLng() {
        // Zero or negative values count as absent, so a LatLng is built only when both values are
        // positive; example: originLat 30.5 with originLng 0.0 returns null.
        if (originLat == null || originLng == null || originLat <= 0 || originLng <= 0) {
            return null;
        }
        return new LatLng(originLat, originLng);
    }

    /**
     * 获取目的地经纬度
     */
    public LatLng getDestLatLng() {
        // Applies the same positive-only rule to the destination point, returning null for missing
        // or non-positive coordinates.
        if (destLat == null || destLng == null || destLat <= 0 || destLng <= 0) {
            return null;
        }
        return new LatLng(destLat, destLng);
    }

    public String getStrTip() {
        // A null, zero or negative tip yields an empty string, so nothing is shown.
        if (tip == null || tip <= 0) return "";

        // The pattern "#.##" keeps at most two decimals and drops trailing zeros: 5.0 becomes "5",
        // 2.5 stays "2.5", and 3.456 rounds to "3.46".
        return "" + new DecimalFormat("#.##").format(tip);
    }

    /**
     * 乘车人数
     */
    public String getSetNum() {
        // Builds a label as prefix, count and unit; a null adultNum counts as one person. Example:
        // adultNum 3 gives "乘坐人数：3人".
        StringBuffer numBuffer = new StringBuffer("乘坐人数：");
        if (adultNum == null) {
            numBuffer.append("1");
        } else {
            numBuffer.append(adultNum);
        }
        numBuffer.toString();


        return numBuffer.append("人").toString();
    }

    //以下为货运单字段

    private String receiptCode;//订单号

    /**
     * The parcel fields are private and get filled through their setters during parsing; their
     * primitive members (parcelRaisePrice, parcelOrderNum, sequenceNumber, total) default to 0
     * when the key is absent.
     */
    private String confirmReceiptCode;//二维码

    private String senderName;//发货人姓名

    private String senderMobile;//发货人电话

    private String receiverName;//收货人姓名

    private String receiverMobile;//收货人电话

    private String parcelInfoName;//货物信息

    private String parcelTypeName;//货物类型

    private String parcelWeightName;//货物重量

    private String parcelVolumeName;//货物体积

    private String parcelPhoto;//货物照片

    /**
     * Primitive double, so a missing key reads as 0 rather than null.
     */
    private double parcelRaisePrice;//货物加价

    private int parcelOrderNum;//日期单量显示

    private String distance;//距离

    private int sequenceNumber;//订单排序

    private int total;//总订单数

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getConfirmReceiptCode() {
        return confirmReceiptCode;
    }

    public void setConfirmReceiptCode(String confirmReceiptCode) {
        this.confirmReceiptCode = confirmReceiptCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getParcelInfoName() {
        return parcelInfoName;
    }

    public void setParcelInfoName(String parcelInfoName) {
        this.parcelInfoName = parcelInfoName;
    }

    public String getParcelTypeName() {
        return parcelTypeName;
    }

    public void setParcelTypeName(String parcelTypeName) {
        this.parcelTypeName = parcelTypeName;
    }

    public String getParcelWeightName() {
        return parcelWeightName;
    }

    public void setParcelWeightName(String parcelWeightName) {
        this.parcelWeightName = parcelWeightName;
    }

    public String getParcelVolumeName() {
        return parcelVolumeName;
    }

    public void setParcelVolumeName(String parcelVolumeName) {
        this.parcelVolumeName = parcelVolumeName;
    }

    public String getParcelPhoto() {
        return parcelPhoto;
    }

    public void setParcelPhoto(String parcelPhoto) {
        this.parcelPhoto = parcelPhoto;
    }

    public double getParcelRaisePrice() {
        return parcelRaisePrice;
    }

    public void setParcelRaisePrice(double parcelRaisePrice) {
        this.parcelRaisePrice = parcelRaisePrice;
    }

    public int getParcelOrderNum() {
        return parcelOrderNum;
    }

    public void setParcelOrderNum(int parcelOrderNum) {
        this.parcelOrderNum = parcelOrderNum;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The is-prefixed boolean getter and the matching setter map the key "originSpecialZone" in
     * both directions.
     */
    public boolean isOriginSpecialZone() {
        return originSpecialZone;
    }

    public void setOriginSpecialZone(boolean originSpecialZone) {
        this.originSpecialZone = originSpecialZone;
    }

    public boolean isDestSpecialZone() {
        return destSpecialZone;
    }

    public void setDestSpecialZone(boolean destSpecialZone) {
        this.destSpecialZone = destSpecialZone;
    }


}
