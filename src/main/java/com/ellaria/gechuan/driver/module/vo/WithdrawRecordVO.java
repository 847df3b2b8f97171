/*
 * Holds one withdrawal list entry, copied from WithdrawRecordEntity by a fastjson write and read.
 * The JSONField names map keys to fields, for example uuid to cashUuid and cash to money.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.WithdrawRecordEntity;

/**
 * 提现记录中的一条
 */
public class WithdrawRecordVO {

    /**
     * 提现记录uuid
     */
    @JSONField(name = "uuid")
    public String cashUuid;

    /**
     * 申请时间
     */
    @JSONField(name = "createOn")
    public long date;

    /**
     * 提现金额
     */
    @JSONField(name = "cash")
    public double money;

    /**
     * 审核状态：1 待审核，2 审核通过，3 审核失败
     */
    @JSONField(name = "status")
    public int statue;

    /**
     * 提现状态：1 提现中，2 提现成功，其它 提现失败
     */
    @JSONField(name = "withdrawalStatus")
    public int withdrawalStatus;

    public static WithdrawRecordVO createFrom(WithdrawRecordEntity entity) {
        // A null entity gives an empty record with a null id and zero amount, date and states,
        // rather than null.
        if (entity == null) {
            return new WithdrawRecordVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), WithdrawRecordVO.class);
    }
}
