/*
 * Bill line item copied from BillItemEntity through a fastjson serialise-and-parse round trip,
 * with keys matched to fields by their JSONField names.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.BillItemEntity;

/**
 * <pre>
 *     description: 账单item
 * </pre>
 */
public class BillItemVO {

    /**
     * 金额
     */
    @JSONField(name = "money")
    public double money;

    /**
     * 备注
     */
    public String remark;


    /**
     * 类型
     */
    @JSONField(name = "type")
    public int type;


    /**
     * 时间
     */
    @JSONField(name = "createOn")
    public long time;


    /**
     * Has no JSONField, so it is filled only from a key named exactly signedMoney; otherwise it
     * stays null.
     */
    public String signedMoney;

    /**
     * A null entity gives money 0, type 0, time 0 and null text fields.
     */
    public static BillItemVO createFrom(BillItemEntity entity) {
        if (entity == null) {
            return new BillItemVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), BillItemVO.class);
    }
}
