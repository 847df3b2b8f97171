/*
 * Feedback entry copied from FeedBackEntity by fastjson; the key replyContent becomes reply.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.FeedBackEntity;

public class FeedbackVO {

    @JSONField(name = "title")
    public String title;


    @JSONField(name = "content")
    public String content;


    @JSONField(name = "replyContent")
    public String reply;

    /**
     * No JSONField, so it is false unless the entity's JSON has a key named isOpen.
     */
    public boolean isOpen;

    public static FeedbackVO createFrom(FeedBackEntity entity) {
        if (entity == null) {
            return new FeedbackVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), FeedbackVO.class);
    }

}
