package com.ellaria.gechuan.driver.data.entity;

/**
 * 热力图抢单卡片（接口 heat/map/config 的返回）。卡片内容取自本地配置，这里不读取任何字段
 */
public class HeatmapCardEntity {
}
