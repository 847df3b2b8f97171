/*
 * Builds the home screen summary (order count, income, online time and one order) from either of
 * two entity types, and formats it for display. One factory copies matching properties through a
 * fastjson round trip. The other maps renamed fields by hand. getList and getStrOnlineTime then
 * derive view-ready forms from the stored fields.
 */
package com.ellaria.gechuan.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.driver.data.entity.HomeEntity;
import com.ellaria.gechuan.driver.data.entity.HomePageEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePageVO {

    public Integer orderCount;
    public Long onlineTime;
    public Double orderIncome;
    public HomePageOrderVO orderList;

    public static HomePageVO createFrom(HomePageEntity entity) {
        if (entity == null) {
            return new HomePageVO();
        }
        // Writes the entity to JSON and parses it back, so only properties whose names match these
        // fields are copied; the others stay null.
        return JSON.parseObject(JSON.toJSONString(entity), HomePageVO.class);
    }

    public static HomePageVO createFrom(HomeEntity entity) {
        HomePageVO vo = new HomePageVO();
        if (entity == null) {
            return vo;
        }

        // The entity's names (totalOrderDone, totalIncome, onWorkTime) differ from these fields,
        // so each value is copied explicitly rather than through JSON.
        vo.orderCount = entity.totalOrderDone;
        vo.orderIncome = entity.totalIncome;
        vo.onlineTime = entity.onWorkTime;
        vo.orderList = entity.orderList == null ? null : HomePageOrderVO.createFrom(entity.orderList);

        return vo;
    }

    /**
     * Wraps the single order in a list of zero or one element.
     */
    public List<HomePageOrderVO> getList() {
        ArrayList<HomePageOrderVO> homePageOrderVOS = new ArrayList<>();
        if (orderList != null) {
            homePageOrderVOS.add(orderList);
        }
        return homePageOrderVOS;
    }

    private final static int HOUR = 3600;
    private final static int MINUTE = 60;

    /**
     * Reads onlineTime as milliseconds: 5,430,000 gives 5430 s, which is hour 1 and minute 30, so
     * the result is "01:30". Leftover seconds are dropped, and 100 hours or more print in full.
     */
    public String getStrOnlineTime() {
        if (onlineTime == null || onlineTime < 1000L) {
            return "00:00";
        }

        int totalSec = (int) (onlineTime / 1000L);
        int hour = totalSec / HOUR;
        int min = (totalSec % HOUR) / MINUTE;

        StringBuilder builder = new StringBuilder();
        if (hour < 10) {
            builder.append("0");
        }
        builder.append(hour);
        builder.append(":");
        if (min < 10) {
            builder.append("0");
        }
        builder.append(min);

        return builder.toString();
    }
}
