/*
 * Passenger message with content and creation time, copied from CommentEntity by a fastjson round
 * trip; a null entity gives null content and createOn 0.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.CommentEntity;

/**
 * <pre>
 *     description: 乘客留言
 * </pre>
 */
public class CommentVO {

    /**
     * 内容
     */
    @JSONField(name = "content")
    public String content;

    /**
     * 创建时间
     */
    @JSONField(name = "createOn")
    public long createOn;

    /**
     * The no-argument constructor is used both for the null case and by parseObject.
     */
    public static  CommentVO createFrom(CommentEntity entity){
        if (entity == null){
            return new CommentVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CommentVO.class);
    }

}
