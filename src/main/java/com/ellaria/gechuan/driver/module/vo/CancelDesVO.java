/*
 * Cancellation description copied from CancelDesEntity by a fastjson round trip that matches the
 * keys description and details; a null entity gives both fields null.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.CancelDesEntity;

public class CancelDesVO {

    //描述
    public String description;
    //详细信息
    public String details;

    public static CancelDesVO createFrom(CancelDesEntity entity){
        if (entity == null){
            return new CancelDesVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), CancelDesVO.class);
    }

}
