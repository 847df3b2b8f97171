/*
 * Holds a driver work status and a cached address in memory, and turns the status into a "1" or
 * "2" string. setWorkStatus and cacheAddress store values that isWork, reqDutyStatus and
 * getCacheAddress read back, so a read before any set sees null. The state belongs to the
 * instance, so callers share it only by sharing one object.
 */
package com.ellaria.gechuan.driver.data.duty.local;

import com.ellaria.gechuan.driver.data.duty.DutySource;
import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.module.vo.AddressVO;

import javax.inject.Inject;

import rx.Observable;

public class DutyLocalSource implements DutySource {
    /**
     * Tri-state: null until setWorkStatus gives it a value, then true or false;
     * setWorkStatus(null) returns it to unknown.
     */
    private Boolean mWork;
    private AddressVO vo;

    @Inject
    public DutyLocalSource() {
    }

    @Override
    public Observable<String> reqDutyStatus(boolean isRefresh) {
        // This must run before the ternary, because unboxing a null mWork there would throw
        // NullPointerException; the empty Observable completes without emitting.
        if (mWork == null) return Observable.empty();
        return Observable.just(mWork ? "2" : "1");
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat, String addr) {
        return null;
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat, String addr) {
        return null;
    }

    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        return null;
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity obj) {
        return null;
    }

    @Override
    public void setWorkStatus(Boolean isWork) {
        mWork = isWork;
    }

    @Override
    public Boolean isWork() {
        return mWork;
    }

    @Override
    public void cacheAddress(AddressVO vo) {
        this.vo = vo;
    }

    @Override
    public AddressVO getCacheAddress() {
        return vo;
    }
}
