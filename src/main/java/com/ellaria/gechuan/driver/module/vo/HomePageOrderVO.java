/*
 * Home-page order summary copied from HomePageOrderEntity by fastjson. Its boxed public fields can
 * be null, while the getters for departure time and addresses pass the values through
 * TypeUtils.getValue.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.HomePageOrderEntity;
import com.ellaria.gechuan.utils.TypeUtils;

public class HomePageOrderVO {


    /**
     * 出发时间
     */

    public Long deparTime;

    //唯一标识
    public String uuid;

    /**
     * 出发地
     */

    public String originAddress;


    /**
     * 目的地
     */
    public String destAddress;

    /**
     * 子订单状态
     */
    public Integer subStatus;

    /**
     * 拼座张数
     */
    public String actualPasNum;

    /**
     * 总费用
     */
    public Double totalFare;

    /**
     * 预约或是立即
     */
    public Integer typeTime;

    /**
     * 单程或是往返
     */
    public Integer typeTrip;


    /**
     * A null entity yields an instance whose fields are all null.
     */
    public static HomePageOrderVO createFrom(HomePageOrderEntity entity) {
        if (entity == null) {
            return new HomePageOrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), HomePageOrderVO.class);
    }

    /**
     * Returns a primitive long obtained from TypeUtils.getValue, while the public deparTime field
     * stays a nullable Long.
     */
    public long getDepartTime() {
        return TypeUtils.getValue(deparTime);
    }

    /**
     * Goes through TypeUtils.getValue; reading the public originAddress field directly skips that
     * step.
     */
    public String getOriginAddress() {
       return TypeUtils.getValue(originAddress);
    }

    /**
     * Follows the same rule for the destination, while the public destAddress field can still be
     * read raw.
     */
    public String getDestAddress() {
        return TypeUtils.getValue(destAddress);
    }
}
