/*
 * Integer codes for map and navigation UI events, with constructors that wrap one code and up to
 * four payload objects and forward them unchanged to the matching BaseEvent constructor. The codes
 * fall into numeric bands: single digits for map state, the 2000s for navigation, 1000–1003 for
 * map display, the 3000s for carpool points and fences, and the 200s and 100s for view and
 * navigation-icon updates.
 */
package com.ellaria.gechuan.driver.event;

/**
 * 地图相关UI消息
 */
public class MapEvent extends BaseEvent {
    //    Map_location  1
    public static final int MAP_LOCATION = 1;
    public static final int MAP_TRAFFIC = 2;
    public static final int MAP_CACULATE_ROUTE = 3;

    public static final int MAP_PADDING = 5;
    public static final int MAP_POINT = 6;

    public static final int MAP_SHOW_ORIGIN = 7;
    public static final int MAP_SHOW_DEST = 8;
    public static final int MAP_ORIGN_DEST = 9;
    public static final int MAP_REAL_ROUTE = 10;

    //    navigation   start
    public static final int NAVIGATION_START = 100;
    /**
     * These navigation values reuse 2001–2004 and 2006 from OrderEvent, so a handler must test the
     * event class before switching on the code.
     */
    public static final int NAVIGATION_COMPLETE = 2001;
    public static final int NAVIGATION_DATA = 2002;
    public static final int NAVIGATION_TRAFFIC = 2003;
    public static final int NAVIGATION_CAR_FRONT = 2004;
    public static final int NAVIGATION_CHANGE_ADDRESS = 2006;
    public static final int CRUISE = 0x6c;
    /**
     * 驾驶视角
     */
    public static final int NAVIGATION_CRUISE = 2005;

    /* 地图显示相关  */
    public static final int MAP_SHOW_LOCATION = 1000;
    /**
     * 展现点和范围
     */
    public static final int MAP_SHOW_POINT = 1001;
    /**
     * 导航路线展现
     */
    public static final int MAP_SHOW_ROUTE = 1002;

    public static final int MAP_SHOW_REAL_ROUTE = 1003;


    /**
     * 针对预约车,到达导航点直接更换地址坐标重新规划
     */
    public static final int CARPOOL_ARRANGE_POINT = 3001;
    /**
     * 针对预约车,接近出发点,告知pax
     */
    public static final int CARPOOL_COME_OVER_POINT = 3002;
    /**
     * 针对预约车,接上6人,剩余点切换成目的地
     */
    public static final int CARPOOL_JOIN_START_POINT = 3003;
    /**
     * Shares 3004 with OrderEvent.ORDER_CLOSE; only the event class tells the two apart.
     */
    public static final int CARPOOL_JOIN_COMPLETE = 3004;

    /**
     * Declared before CARPOOL_LOCATION but numbered one higher; a switch on the code compares
     * values only, so declaration order does not matter.
     */
    public static final int CARPOOL_FRESH_POSITION = 3011;
    /**
     * 拼车 司机点位
     */
    public static final int CARPOOL_LOCATION = 3010;

    /**
     * 围栏 圆型
     */
    public static final int FENCE_ROUND = 3050;
    /**
     * 电子围栏,传送经纬度
     */
    public static final int FENCE_POLYGON = 3051;

    /**
     * 重置View
     */
    public static final int VIEW_RESET = 201;
    public static final int VIEW_NAVI_INFO_UPDATE = 202;
    /**
     *重设定位点
     */
    public static final int VIEW_LOCATION = 205;
    public static final int WAIT_FARE = 206;

    /**
     * 导航定位图标
     */
    public static final int NAVI_LOCATE = 103;
    public static final int NAVI_TRAFFIC = 101;
    public static final int NAVI_NAVIGATE = 105;
    public static final int NAVI_ORDER = 106;
    public static final int NAVI_NAVIGATE_COMPLETE = 109;


    /**
     * Each constructor passes the code and its payloads to BaseEvent in the order given, so the
     * caller fixes which payload sits in which position.
     */
    public MapEvent(int what) {
        super(what);
    }

    public MapEvent(int what, Object o) {
        super(what, o);
    }

    public MapEvent(int what, Object o, Object o1) {
        super(what, o, o1);
    }


    public MapEvent(int what, Object o, Object o1, Object o2) {
        super(what, o, o1, o2);
    }

    public MapEvent(int what, Object o, Object o1, Object o2, Object o3) {
        super(what, o, o1, o2, o3);
    }
}
