/*
 * Driver statistics view filled from AssessmentEntity. The entity is serialised to JSON with
 * fastjson and parsed back, and the JSONField names map its keys onto differently named public
 * fields.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.AssessmentEntity;

public class AssessmentStatisticalVO {

    /**
     * 在线时长(毫秒)
     */

    @JSONField(name = "onlineTime")
    public long online_time;


    /**服务时长(毫秒)
     *
     */
    @JSONField(name = "onserviceTime")
    public long service_time;


    /**
     * 收益
     */
    @JSONField(name = "orderFlow")
    public double order_recode;

    /**
     * 流水
     */
    @JSONField(name = "incomeFlow")
    public double income_recode;

    /**
     * 订单数
     */
    @JSONField(name = "allOrderCount")
    public int order_count;


    /**
     * 完成单数
     */
    @JSONField(name = "successOrderCount")
    public int complete_order_count;

    /**
     * 历史在线计程
     */
    @JSONField(name = "onlineMileage")
    public String online_mileage;

    /**
     * 投诉
     */
    @JSONField(name = "complainCnt")
    public int complaints_count;

    /**
     * 平均评分
     */
    @JSONField(name = "averageScore")
    public double average_score;

    /**
     * 接单概率
     */
    @JSONField(name = "successOrderRate")
    public String order_probability;


    /**
     * A null entity yields an instance whose numeric fields are 0 and whose string fields are
     * null.
     */
    public static AssessmentStatisticalVO createFrom(AssessmentEntity entity){
        if (entity == null){
            return new AssessmentStatisticalVO();
        }
        // Example: a key "onlineTime" in the entity's JSON lands in online_time, and
        // "onserviceTime" lands in service_time; keys with no matching field are dropped.
        return JSON.parseObject(JSON.toJSONString(entity), AssessmentStatisticalVO.class);
    }
}
