/*
 * Bill list with a balance, copied from BillEntity by fastjson. The key "list" becomes bills, with
 * each element parsed into a BillItemVO.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.BillEntity;

import java.util.List;

public class BillVO {


    /**
     * 账单
     */
    @JSONField(name = "list")
     public List<BillItemVO> bills;


    /**
     * 余额
     */
    @JSONField(name = "total")
    public String total;


    /**
     * A null entity yields null bills, so callers must check before iterating.
     */
    public static BillVO createFrom(BillEntity entity) {
        if (entity == null) {
            return new BillVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), BillVO.class);
    }
}
