/*
 * Plain data holder for one carpool order on the driver side: route ends and coordinates, times,
 * seat and ticket counts, status and type codes, fares, nested passenger, driver and cost-item
 * objects, parcel details and list-navigation fields. No method computes anything; each getter
 * returns one field and each setter overwrites it without validation or conversion. Most fields
 * are public, so direct access and the accessors share the same storage; the parcel, distance,
 * zone and sequence fields are private and reachable only through accessors. Boxed fields read
 * null until set; primitive ones read 0 or false, except orderDemand, which starts at 1.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.List;

/**
 * Status codes are plain Integers with no enforcement: the subStatus flow documented below (1->2,
 * 2->3 or 5, 3->4 or 5) is a convention only, so setSubStatus(5) on an order still at 1 is stored
 * as given, and so is a value outside 1 to 5.
 */
public class CarpoolOrderEntity {

    /**
     * 主键
     */
    public String uuid;

    /**
     * 主订单ID
     */
    public String mainOrderUuid;

    /**
     * 订单编号
     */
    public String orderNo;

    /**
     * 子状态: 1已发单,2已接单,3已到达,4已上车,5已送达(子状态的状态流程: 1->2;2->(3,5);3->(4,5),4&5)
     */
    public Integer subStatus;

    /**
     * 乘客端名称
     */
    public String passengerCom;

    /**
     * 司机端名称
     */
    public String driverCom;

    /**
     * 出发地详细位置
     */
    public String originDetailAddress;
    /**
     * 出发地
     */
    public String originAddress;
    /**
     * 出发地经度
     */
    public Double originLng;

    /**
     * 出发地纬度
     */
    public Double originLat;

    /**
     * 目的地详细地址
     */
    public String destDetailAddress;

    /**
     * 目的地
     */
    public String destAddress;

    /**
     * 目的地经度
     */
    public Double destLng;

    /**
     * 目的地纬度
     */
    public Double destLat;


    /**
     * 平台修改价格
     */
    public String adjustFare;

    /**
     * 出发时间
     */
    public Long deparTime;
    /**
     * 创建时间
     */
    public Long createOn;
    /**
     * 出发城市
     */
    public String originCity;
    /**
     * 目的城市
     */
    public String destCity;
    /**
     * 坐席数
     */
    public Integer seatNum;
    /**
     * 剩余座位数
     */
    public Integer resNum;
    /**
     * 成人票数
     */
    public Integer adultNum;
    /**
     * 儿童票数
     */
    public Integer childrenNum;
    /**
     * 婴儿票数
     */
    public Integer infantNum;

    /**
     * 拼车订单类型：
     * 1-拼车 2-整车-单独备注
     * int类型
     */
    public int orderDemand = 1;

    /**
     * 是否拼接 0-不拼接，1-拼接
     */
    public Integer typeJoin;
    /**
     * 是否关闭订单0- 未关闭，1-已关闭
     */
    public Integer closeStatus;
    /**
     * 关闭类型：0- 默认，3- 个人操作关闭，4- 车辆故障关闭
     */
    public String closeType;

    /**
     * 是否拼接中 0-未拼接中，1-拼接中
     */
    public Integer joinStatus;

    /**
     * 线路id
     */
    public String wayUuid;

    /**
     * 车型id
     */
    public String carModelUuid;

    /**
     * 订单类型
     */
    public String typeMain;

    /**
     * 自定义流程 1-默认 0-自定义流程
     */
    public Integer typeSelf;

    /**
     * 优惠券id
     */
    public String couponUuid;

    /**
     * 小程序appid
     */
    public String appid;

    /**
     * 模块类型，0：MAAS模块，1：网约车模块
     */
    public Integer typeModule;

    /**
     * typeTrip行程类型，0：共享出行，1：专车，2：即时单，3：半日租，4：全日租，5：接机，6：送机
     */
    public Integer typeTrip;

    /**
     * 出行类型，0：正常单，1：预约单，2：预约转正常单，3：单独的预备单
     */
    public Integer typeTime;

    /**
     *  是否有互动环节，1：有互动，0：无互动
     */
    public Integer typeInteractive;
    /**
     * 订单类型：。1-预约单，2-实时单
     */
    public String planTrip;
    /**
     * 订单标题
     */
    public String title;
    /**
     * 主订单状态
     */
    public Integer mainStatus;
    /**
     * 预计多久关闭，毫秒
     */
    public String countdown;
    /**
     * 超时时间
     */
    public String overTime;
    /**
     * 等待时长
     */
    public String waitDuration;
    /**
     * 收益
     */
    public String income;

    /**
     * 乘客
     */
    public PassengerEntity passenger;
    /**
     * 订单数量
     */
    public String orderCount;
    /**
     * 驾驶员
     */
    public DriverEntity driver;
    /**
     * 计价项列表
     */
    public List<OrderCostItemEntity> orderCostItemBean;


    //############################### 订单请求响应字段
    /**
     * 计费项ID-乘车里程自定义费用
     */
    public String carModelValuationUuid;

    /**
     * 里程
     */
    private String distance;
    
    /**
     * Free-form String with no documented format; nothing in this class reads or interprets it
     * beyond the accessor pair.
     */
    public String report;

    /**
     * 是否可以立即上车
     */
    public Integer canPickUp;
    /**
     * 是否可以催促支付
     */
    public Integer canHurryPay;

    /**
     * Kept as raw text; no length limit or trimming is applied when it is set.
     */
    public String comment;
    /**
     * Boxed Double, so it is null until set; unboxing it into a double, as in double t =
     * order.tip, throws NullPointerException in that state.
     */
    public Double tip;
    /**
     * Free text like comment, stored without trimming or length checks.
     */
    public String remark;

    /**
     * 取消原因
     */
    public String cancelReason;

    /**
     * 实际价格
     */
    public String actualFare;
    /**
     * 优惠后的价格，订单金额减去了优惠卷
     */
    public String couponFare;
    //司机端展示价格
    public Double totalFare;
    /**
     * Payment type and payStatus are Strings rather than Integer codes, so comparisons must use
     * equals; == compares references and can be false for equal text.
     */
    public String payType;

    /**
     * 实际乘客数量
     */
    public String actualPasNum;
    /**
     * 实际乘客电话
     */
    public String actualPasMob;
    /**
     * 实际乘客联系人
     */
    public String actualPasNam;
    /**
     * Same String handling as payType and null until set, so call equals on the constant being
     * tested rather than on payStatus to avoid a NullPointerException.
     */
    public String payStatus;


    //######################### 包裹相关请求响应字段
    /**
     * 寄件人姓名
     */
    private String senderName;
    /**
     * 寄件人手机号码
     */
    private String senderMobile;
    /**
     * 收件人姓名
     */
    private String receiverName;
    /**
     * 收件人手机号码
     */
    private String receiverMobile;
    /**
     * 包裹类型名
     */
    private String parcelTypeName;
    /**
     * 包裹重量名称
     */
    private String parcelWeightName;
    /**
     * 包裹体积名称
     */
    private String parcelVolumeName;
    /**
     * 包裹照片
     */
    private String parcelPhoto;
    /**
     * 包裹信息描述
     */
    private String parcelInfoName;
    /**
     * 包裹数量
     */
    private int parcelOrderNum;
    /**
     * 提货码
     */
    private String receiptCode;
    /**
     * 确认提货码
     */
    private String confirmReceiptCode;

    /**
     * 加价金额
     */
    private double parcelRaisePrice;


    /**
     * 订单列表跳转时：是否是起点划归中心区域，是则=true
     **/
    private boolean originSpecialZone;
    /**
     * 订单列表跳转时：是否是终点划归中心区域，是则=true
     **/
    private boolean destSpecialZone;
    /**
     * 拼车订单列表 详情序列号
     */
    private int sequenceNumber;
    /**
     * 拼车订单列表 详情总数
     */
    private int total;

    /**
     * Links this sub-order to its main order; CarpoolOrderListEntity carries a field of the same
     * name, so the two can be matched with equals on this string.
     */
    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the boxed code as stored; it is null before any set, so switch (getSubStatus())
     * throws NullPointerException until a value arrives.
     */
    public Integer getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    public String getPassengerCom() {
        return passengerCom;
    }

    public void setPassengerCom(String passengerCom) {
        this.passengerCom = passengerCom;
    }

    public String getDriverCom() {
        return driverCom;
    }

    public void setDriverCom(String driverCom) {
        this.driverCom = driverCom;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    public void setOriginDetailAddress(String originDetailAddress) {
        this.originDetailAddress = originDetailAddress;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    /**
     * Coordinates are boxed Doubles and read null until set; any call taking a double unboxes them
     * and throws in that state, so all four origin and destination latitude and longitude values
     * need a null check first.
     */
    public Double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(Double originLng) {
        this.originLng = originLng;
    }

    public Double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(Double originLat) {
        this.originLat = originLat;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public Double getDestLng() {
        return destLng;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }

    public Double getDestLat() {
        return destLat;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    /**
     * The only fare held as a Double; actualFare, couponFare and adjustFare are Strings and must
     * be parsed first, e.g. Double.parseDouble("12.50") gives 12.5, before they can be compared
     * with this value.
     */
    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * Boxed Long, null until set; CarpoolOrderListEntity keeps its departure time as a primitive
     * long that reads 0 instead, so a null here has no equivalent there.
     */
    public Long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    /**
     * The actual passenger count is a String while adultNum, childrenNum and infantNum are
     * Integers; Integer.parseInt is needed before any sum, and it throws NumberFormatException on
     * null or non-digit text.
     */
    public String getActualPasNum() {
        return actualPasNum;
    }

    public void setActualPasNum(String actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    public String getActualPasMob() {
        return actualPasMob;
    }

    public void setActualPasMob(String actualPasMob) {
        this.actualPasMob = actualPasMob;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up on
     * this order.
     */
    public PassengerEntity getPassenger() {
        return passenger;
    }

    /**
     * Keeps the caller's object rather than a copy, so later edits by the caller also change this
     * order.
     */
    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public DriverEntity getDriver() {
        return driver;
    }

    /**
     * Same reference handling as setPassenger: the caller's driver object is shared, not copied.
     */
    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Double getTip() {
        return tip;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getActualFare() {
        return actualFare;
    }

    public void setActualFare(String actualFare) {
        this.actualFare = actualFare;
    }

    public String getCouponFare() {
        return couponFare;
    }

    public void setCouponFare(String couponFare) {
        this.couponFare = couponFare;
    }


    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Documented as milliseconds yet held as a String, so a timer needs Long.parseLong first;
     * "30000" gives 30000 ms, that is 30 seconds.
     */
    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getCarModelValuationUuid() {
        return carModelValuationUuid;
    }

    public void setCarModelValuationUuid(String carModelValuationUuid) {
        this.carModelValuationUuid = carModelValuationUuid;
    }

    public String getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(String waitDuration) {
        this.waitDuration = waitDuration;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns the stored list, not a copy; adding or removing items through it changes this order,
     * and it is null until set, so iterating without a check throws.
     */
    public List<OrderCostItemEntity> getOrderCostItemBean() {
        return orderCostItemBean;
    }

    public void setOrderCostItemBean(List<OrderCostItemEntity> orderCostItemBean) {
        this.orderCostItemBean = orderCostItemBean;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    /**
     * This flag is a boxed Integer; comparing it with an int literal unboxes it and throws
     * NullPointerException while unset, whereas calling equals on an Integer constant just returns
     * false.
     */
    public Integer getCanPickUp() {
        return canPickUp;
    }

    public void setCanPickUp(Integer canPickUp) {
        this.canPickUp = canPickUp;
    }

    public Integer getCanHurryPay() {
        return canHurryPay;
    }

    public void setCanHurryPay(Integer canHurryPay) {
        this.canHurryPay = canHurryPay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlanTrip() {
        return planTrip;
    }

    public void setPlanTrip(String planTrip) {
        this.planTrip = planTrip;
    }

    public Integer getTypeModule() {
        return typeModule;
    }

    public void setTypeModule(Integer typeModule) {
        this.typeModule = typeModule;
    }

    /**
     * typeTrip, typeTime and typeModule are separate boxed codes with no cross-check, so
     * combinations the field comments do not list are stored unchanged.
     */
    public Integer getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    public Integer getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(Integer typeTime) {
        this.typeTime = typeTime;
    }

    public Integer getTypeInteractive() {
        return typeInteractive;
    }

    public void setTypeInteractive(Integer typeInteractive) {
        this.typeInteractive = typeInteractive;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getActualPasNam() {
        return actualPasNam;
    }

    public void setActualPasNam(String actualPasNam) {
        this.actualPasNam = actualPasNam;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public Long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(Long createOn) {
        this.createOn = createOn;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Platform-adjusted price as text; it is never combined with totalFare or actualFare here, so
     * which price is shown is decided by the caller.
     */
    public String getAdjustFare() {
        return adjustFare;
    }

    public void setAdjustFare(String adjustFare) {
        this.adjustFare = adjustFare;
    }

    public String getTypeMain() {
        return typeMain;
    }

    public void setTypeMain(String typeMain) {
        this.typeMain = typeMain;
    }

    public Integer getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(Integer typeSelf) {
        this.typeSelf = typeSelf;
    }

    public String getCarModelUuid() {
        return carModelUuid;
    }

    public void setCarModelUuid(String carModelUuid) {
        this.carModelUuid = carModelUuid;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }

    public Integer getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(Integer joinStatus) {
        this.joinStatus = joinStatus;
    }

    public Integer getTypeJoin() {
        return typeJoin;
    }

    public void setTypeJoin(Integer typeJoin) {
        this.typeJoin = typeJoin;
    }

    /**
     * Boxed Integer here but a primitive int in CarpoolOrderListEntity, where an absent value
     * reads 0; here it reads null.
     */
    public Integer getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(Integer closeStatus) {
        this.closeStatus = closeStatus;
    }

    /**
     * Codes are documented as numbers but held as a String, so compare against text such as "3",
     * not the int 3; a String never equals an Integer.
     */
    public String getCloseType() {
        return closeType;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    /**
     * Ticket counts are independent fields; nothing here checks that adultNum + childrenNum +
     * infantNum fits seatNum, e.g. 3 + 1 + 1 against a seatNum of 4 is stored as is.
     */
    public Integer getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(Integer adultNum) {
        this.adultNum = adultNum;
    }

    public Integer getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(Integer childrenNum) {
        this.childrenNum = childrenNum;
    }

    public Integer getInfantNum() {
        return infantNum;
    }

    public void setInfantNum(Integer infantNum) {
        this.infantNum = infantNum;
    }

    public Integer getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }

    /**
     * Remaining seats are not derived from seatNum or the ticket counts; the value is whatever was
     * last set, with no check that it stays between 0 and seatNum.
     */
    public Integer getResNum() {
        return resNum;
    }

    public void setResNum(Integer resNum) {
        this.resNum = resNum;
    }

    /**
     * The pickup code and confirmReceiptCode are stored separately; no method here compares them,
     * so matching the two is left to the caller.
     */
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

    /**
     * Primitive double, so an unset raise reads 0.0 and cannot be told apart from an explicit
     * zero; this class also never adds it into totalFare.
     */
    public double getParcelRaisePrice() {
        return parcelRaisePrice;
    }

    public void setParcelRaisePrice(double parcelRaisePrice) {
        this.parcelRaisePrice = parcelRaisePrice;
    }

    /**
     * Primitive int reading 0 until set, unlike the boxed passenger counts, which read null.
     */
    public int getParcelOrderNum() {
        return parcelOrderNum;
    }

    public void setParcelOrderNum(int parcelOrderNum) {
        this.parcelOrderNum = parcelOrderNum;
    }

    /**
     * Distance is text with no unit recorded here; it is private, so only this getter and
     * setDistance reach it.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Position of this detail within a list of size total; nothing keeps sequenceNumber within 1
     * to total or 0 to total - 1, and both read 0 until set.
     */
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
     * Boolean accessors use the is prefix, which matches JavaBeans naming for reflective mappers;
     * both zone flags read false until set.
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

    /**
     * Primitive int preset to 1, so an order that never receives a value reads as type 1 per the
     * field comment; the setter accepts any int, including values other than 1 and 2.
     */
    public int getOrderDemand() {
        return orderDemand;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }
}
