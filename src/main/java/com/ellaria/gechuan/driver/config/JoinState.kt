/*
 * Turns an order's close flag and numeric join status into one display stage. getType checks the
 * close flag first and then compares joinStatus against a chain of CarpoolStatus bounds.
 */
package com.ellaria.gechuan.driver.config

/**
 * 拼车订单所处阶段，由订单的关闭状态与 joinStatus（见 [CarpoolStatus]）得出；
 * toString() 为阶段的中文名，可直接用作标题
 */
enum class JoinState(private val title: String) {
    /** 等待调度（安排出发之前） */
    ARRANGE("等待调度"),
    /** 行程进行中（赶往上车点、接到乘客、行程开始） */
    ON_GOING("行程进行中"),
    /** 到终点，待支付 */
    TO_BE_PAID("待支付"),
    /** 行程完成 */
    COMPLETED("行程完成"),
    /** 用户已评价 */
    EVALUATE("已评价"),
    /** 订单已取消 */
    CANCELED("已取消");

    override fun toString(): String = title

    companion object {
        @JvmStatic
        fun getType(closeStatus: Int, joinStatus: Int): JoinState = when {
            closeStatus == CarpoolStatus.CARPOOL_ORDER_CLOSE -> CANCELED
            joinStatus <= CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE -> ARRANGE
            joinStatus < CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID -> ON_GOING
            joinStatus < CarpoolStatus.CARPOOL_ORDER_JOIN_COMPLETE -> TO_BE_PAID
            joinStatus < CarpoolStatus.CARPOOL_ORDER_JOIN_EVALUATR -> COMPLETED
            else -> EVALUATE
        }
    }
}
