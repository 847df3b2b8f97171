/*
 * Holds one withdrawal's details. It is filled from WithdrawDetailsEntity by writing the entity to
 * JSON with fastjson and reading it back. Each field's JSONField name decides which JSON key it
 * takes, so these Java names can differ from the keys.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.WithdrawDetailsEntity;

/**
 * 提现详情
 */
public class WithdrawDetailVO {

    /**
     * 提现金额
     */
    @JSONField(name = "cash")
    public double withdrawalFee;

    /**
     * 手续费
     */
    @JSONField(name = "poundage")
    public String poundage;

    /**
     * 提现方式：1 银行卡，2 微信，3 支付宝
     */
    @JSONField(name = "collectType")
    public int withrawalWay;

    /**
     * 收款户名
     */
    @JSONField(name = "collectName")
    public String withdrawalAccountName;

    /**
     * 收款账号
     */
    @JSONField(name = "collectAccount")
    public String withdrawalAccount;

    /**
     * 申请时间
     */
    @JSONField(name = "createOn")
    public long applyTime;

    /**
     * 审核时间，未审核为 0
     */
    @JSONField(name = "handlingOn")
    public long auditTime;

    /**
     * 审核状态：1 待审核，2 审核通过，3 审核失败
     */
    @JSONField(name = "status")
    public int auditResult;

    /**
     * 提现状态：1 提现中，2 提现成功，其它 提现失败
     */
    @JSONField(name = "withdrawalStatus")
    public int withdrawalStatus;

    /**
     * 备注（审核意见）
     */
    @JSONField(name = "reason")
    public String remark;

    /**
     * A null entity gives a default object with zero numbers and null strings, so auditTime is 0
     * and auditResult 0 matches none of the listed states.
     */
    public static WithdrawDetailVO createFrom(WithdrawDetailsEntity entity) {
        if (entity == null) {
            return new WithdrawDetailVO();
        }
        // Matching goes by the annotated names: a cash key in the entity's JSON lands in
        // withdrawalFee, and keys with no matching field are dropped.
        return JSON.parseObject(JSON.toJSONString(entity), WithdrawDetailVO.class);
    }
}
