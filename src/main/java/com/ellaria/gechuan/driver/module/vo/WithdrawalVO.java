/*
 * Holds the withdrawal page's account, balance and fee rules. They are copied from DriverEntity
 * through a fastjson round trip, with JSONField names choosing the keys.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;

/**
 * 提现页：司机账户、余额与手续费规则
 */
public class WithdrawalVO {

    /**
     * 司机姓名（收款户名）
     */
    @JSONField(name = "name")
    public String driverName;

    /**
     * 收款银行卡号
     */
    @JSONField(name = "bankAccount")
    public String bankAccount;

    /**
     * 可提现余额
     */
    @JSONField(name = "balance")
    public double balance;

    /**
     * 手续费方式：1 每笔固定金额，其它 按比例
     */
    @JSONField(name = "poundageType")
    public int poundageType;

    /**
     * 每笔手续费（元）
     */
    @JSONField(name = "poundageMoney")
    public double poundageMoney;

    /**
     * 手续费比例（%）
     */
    @JSONField(name = "percent")
    public double percent;

    public static WithdrawalVO createFrom(DriverEntity entity) {
        // A null driver gives a zeroed object: balance reads 0, and poundageType 0 falls into the
        // percentage case with a percent of 0.
        if (entity == null) {
            return new WithdrawalVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), WithdrawalVO.class);
    }
}
