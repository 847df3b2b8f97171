/*
 * One rating left on an order: author and recipient ids, order id, score, text, evaluation tags
 * and contact details. Fields are public with no accessors; createOn is a millisecond long while
 * updateOn is a String.
 */
package com.ellaria.gechuan.driver.data.entity;

public class CommentEntity {

    /**
     * 主键ID
     */
    public String uuid;
    /**
     * 创建人用户ID
     */
    public String fromUuid;
    /**
     * 接受人用户ID
     */
    public String toUuid;
    /**
     * 订单uuid
     */
    public String orderUuid;
    /**
     * 打分
     */
    public double score;
    /**
     * 评论内容
     */
    public String content;
    /**
     * 创建时间毫秒
     */
    public long createOn;
    /**
     * 更新时间
     */
    public String updateOn;
    /**
     * 更新人
     */
    public String updateBy;
    /**
     * 用户名称
     */
    public String name;
    /**
     * 电话
     */
    public String mobile;
    /**
     * 评价标签
     */
    public String evaluateTag;

}
