/*
 * Cancel-reason tag copied from CancelReasonEntity by a fastjson round trip that matches the keys
 * tagName and uuid; a null entity gives both null.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.CancelReasonEntity;

public class CancelReasonVO {

    //tag名称
    public String tagName;
    //唯一标识
    public String uuid;

    public static CancelReasonVO createFrom(CancelReasonEntity entity){
        if (entity == null){
            return new CancelReasonVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CancelReasonVO.class);
    }
}
