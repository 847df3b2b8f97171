/*
 * Holds a rating summary: a star-count object, two scores, an order count and a tag list.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.List;

public class EvaluateEntity {

    public CommonStarCountDtoEntity commonStarCountDto;
    public double score;
    public int orderCount;
    public double scoreOfRecent;
    public List<TagEntity> evaluates;

}
