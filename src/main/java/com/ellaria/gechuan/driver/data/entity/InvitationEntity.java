package com.ellaria.gechuan.driver.data.entity;

/**
 * 订单邀请信息（接口 isInvitation 的返回），目前没有页面读取其字段
 */
public class InvitationEntity {
}
