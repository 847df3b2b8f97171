/*
 * Serializable order offer copied from GrabOrderEntity by fastjson with renamed keys: for example
 * originCity becomes startCity, deparTime becomes time, and routeFare becomes price.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.ellaria.gechuan.driver.data.entity.GrabOrderEntity;

import java.io.Serializable;

public class GrabOrderVO  implements Serializable {
    //唯一标识
    @JSONField(name = "uuid")
    public String uuid;

    //出发地城市
    @JSONField(name = "originCity")
    public String startCity;

    //目的地城市
    @JSONField(name = "destCity")
    public String endCity;

    //出发时间
    @JSONField(name = "deparTime")
    public long time;

    //出发商圈
    @JSONField(name = "originBuscircle")
    public String startArea;

    //目的地商圈
    @JSONField(name = "destBuscircle")
    public String endArea;

    //路线id
    @JSONField(name = "routeUuid")
    public String routeUuid;

    //价格
    @JSONField(name = "routeFare")
    public double price;

    //票数
    @JSONField(name = "seat")
    public int seat;

    //余票
    @JSONField(name = "resSeat")
    public int resSeat;

    //搭载人数
    @JSONField(name = "pasNum")
    public int pasNum;

    /**
     * Matched by its own name; it is 0 when the key is absent.
     */
    public int typeTime;

    /**
     * A null entity gives null text fields and zero for every number, including time and seat
     * counts.
     */
    public static GrabOrderVO createFrom(GrabOrderEntity entity) {
        if (entity == null) {
            return new GrabOrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), GrabOrderVO.class);
    }

}
