package com.ellaria.gechuan.map.event

/**
 * 地图库的 EventBus 消息：type 为消息类型，any1、any2 为附带数据
 * （100 开始导航、101 导航结束、3050 圆形围栏、3051 多边形围栏）
 */
class MapEvent(val type: Int, val any1: Any? = null, val any2: Any? = null)
