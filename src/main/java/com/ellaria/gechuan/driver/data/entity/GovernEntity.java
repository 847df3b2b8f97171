/*
 * Holds the driver's unread message count, an int that reads 0 until set.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 司机端通用信息
 */
public class GovernEntity {

    /** 未读消息数 */
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
