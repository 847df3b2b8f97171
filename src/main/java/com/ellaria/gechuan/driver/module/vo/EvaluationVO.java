/*
 * Driver evaluation summary copied from EvaluateEntity by fastjson. The keys score, orderCount,
 * scoreOfRecent, evaluates and commonStarCountDto are renamed onto the public fields, and each
 * element of evaluates is parsed into a TagVO.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.CommonStarCountDtoEntity;
import com.ellaria.gechuan.driver.data.entity.EvaluateEntity;

import java.util.List;

public class EvaluationVO {
    /**
     * 累计评分
     */
    @JSONField(name = "score")
    public double cumulativeScore;

    /**
     * 累计订单
     */
    @JSONField(name = "orderCount")
    public int cumulativeOrder;

    /**
     * 最近评分
     */
    @JSONField(name = "scoreOfRecent")
    public double averageScore;

    /**
     * 评分tag
     */
    @JSONField(name = "evaluates")
    public List<TagVO> tags;


    /**
     * 累计乘客灰星好评差评
     */
    @JSONField(name = "commonStarCountDto")
    public CommonStarCountDtoEntity commonStarCountDto;

    /**
     * A null entity yields zero scores and counts, with tags and commonStarCountDto left null.
     */
    public static EvaluationVO createFrom(EvaluateEntity entity) {
        if (entity == null) {
            return new EvaluationVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), EvaluationVO.class);
    }
}
