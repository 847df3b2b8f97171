package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 评价标签及其被评次数（随 EvaluationVO 由 TagEntity 转来）
 */
public class TagVO {

    /**
     * 标签名称
     */
    @JSONField(name = "tagName")
    public String title;

    /**
     * 次数
     */
    @JSONField(name = "tagCount")
    public int number;
}
