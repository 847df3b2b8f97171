/*
 * Public-field model of an order detail for taxi and ride-hailing trips. Mostly boxed types, so
 * any field can be null when unset. Its one method, isOrderOngoing, classifies the order from
 * subStatus alone and ignores mainStatus.
 */
package com.ellaria.gechuan.driver.data.entity;

import com.ellaria.gechuan.driver.config.OrderStatus;

import java.util.List;

/**
 * 订单详情（出租车、专车、快车）
 */
public class OrderEntity {

    public String uuid;                 // 订单uuid
    public String orderNo;              // 订单编号
    public Integer typeModule;          // 订单小类
    public Integer typeTrip;            // 用车类型（见 TypeTripNew）
    public Integer typeTime;            // 时效类型（见 TimeType）
    public Integer mainStatus;          // 主状态（见 OrderStatus.ORDER_MAIN_STATUS_*）
    public Integer subStatus;           // 子状态（见 OrderStatus）
    public Integer typeInteractive;     // 交互类型
    public Long deparTime;              // 出发时间
    public Double tip;                  // 调度费
    public Double totalFare;            // 订单费用
    public List<OrderCostItemEntity> orderCostItemBean; // 费用明细

    public String report;               // 播报内容
    public String remark;               // 乘客留言
    public String title;                // 标题
    public String tracePoints;          // 轨迹点

    public Double originLat;
    public Double originLng;
    public String originAddress;
    public String originDetailAddress;
    public Double destLat;
    public Double destLng;
    public String destAddress;
    public String destDetailAddress;

    public PassengerEntity passenger;   // 下单乘客

    /**
     * income, orderCount, planTrip and actualPasNum look numeric but are strings, so any
     * arithmetic needs parsing first.
     */
    public String income;               // 收入
    public String comment;              // 评价
    public String orderCount;           // 乘客下单次数
    public String planTrip;             // 预估里程（公里）
    public Integer canPickUp;           // 是否可以出发去接乘客
    public String actualPasMob;         // 实际乘车人手机号
    public String actualPasNum;         // 乘车人数
    public Integer canHurryPay;         // 是否可以催款
    public String passengerCom;         // 乘客评价
    public String driverCom;            // 司机评价
    public String flightNumber;         // 航班号

    /**
     * 是否在行程中（已接单待到达上车点、等待乘客上车、乘客已上车），行程中的订单在进行中页面处理
     */
    public boolean isOrderOngoing() {
        // The null check runs first, so a missing subStatus returns false instead of throwing on
        // unboxing. The range is half-open: WAIT_ARRIVE_ORIGIN counts as ongoing and ARRIVE_DEST
        // does not.
        return subStatus != null
                && subStatus >= OrderStatus.WAIT_ARRIVE_ORIGIN
                && subStatus < OrderStatus.ARRIVE_DEST;
    }
}
