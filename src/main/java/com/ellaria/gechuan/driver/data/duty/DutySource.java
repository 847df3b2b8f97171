package com.ellaria.gechuan.driver.data.duty;

import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.module.vo.AddressVO;

import rx.Observable;

/**
 * 司机上下班接口
 */
public interface DutySource {

    //查询上班状态
    Observable<String> reqDutyStatus(boolean remote);

    //上班
    Observable<String> reqOnDuty(double lat, double lng, String address);

    //下班
    Observable<String> reqOffDuty(double lat, double lng, String address);

    //设置上下班状态
    void setWorkStatus(Boolean isWork);

    //上下班状态
    Boolean isWork();

    //获取司机提醒
    Observable<OrderListenerEntity> getRemindType();

    //保存司机提醒
    Observable<String> saveRemindType(OrderListenerEntity orderMonitor);

    //缓存同路地址
    void cacheAddress(AddressVO vo);

    //获取缓存同路地址
    AddressVO getCacheAddress();

}
