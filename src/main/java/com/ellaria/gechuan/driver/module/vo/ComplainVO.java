/*
 * Complaint tag with a name and id, copied from ComplainEntity by a fastjson round trip or built
 * directly from a tag name.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.ComplainEntity;

public class ComplainVO {

    //tag名称
    public String tagName;
    //唯一标识
    public String uuid;

    public static  ComplainVO createFrom(ComplainEntity entity){
        if (entity == null){
            return new ComplainVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), ComplainVO.class);
    }

    /**
     * Builds a tag locally with no entity; uuid stays null.
     */
    public ComplainVO(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Needed once the constructor above exists, for the null branch of createFrom and for
     * parseObject.
     */
    public ComplainVO() {
    }
}
