/*
 * Extracts wallet figures from a DriverEntity through a fastjson round trip. The JSON keys are
 * used exactly as spelled, including canWishdraw and totalBlance, so a source property spelled any
 * other way leaves the field at its default.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;

public class MyWalletVO {

    @JSONField(name = "balance")
    public double balance;

    @JSONField(name = "canWishdraw")
    public Integer canWishdraw;

    @JSONField(name = "poundageTitle")
    public String poundageTitle;

    @JSONField(name = "totalBlance")
    public double totalBlance;

    public static MyWalletVO createFrom(DriverEntity entity) {
        if (entity == null) {
            return new MyWalletVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), MyWalletVO.class);
    }
}
