/*
 * Outcome of a complaint against the driver: id, result, reasons, remark, and a boxed status that
 * reads null until set.
 */
package com.ellaria.gechuan.driver.data.entity;

public class ComplainResultEntity {
    /**
     * (主键Id)
     */
    public String uuid;
    /**
     * 投诉审核结果信息
     */
    public String result;
    /**
     * 驾驶员被投诉单子的理由
     */
    public String contents;
    /**
     * 投诉单子的标记,1.已经查看按钮没有
     */
    public Integer status;
    /**
     *  备注信息
     */
    public String remark;

}
