/*
 * Combines a local and a remote duty source so the driver's on/off-duty state, remind settings and
 * same-way address stay cached on the device. Remote calls are returned as Observables with
 * doOnNext side effects that write the outcome into the local source when a value arrives, so
 * nothing is cached until the caller subscribes and an error caches nothing. Plain getters and
 * setters pass straight through to the local source.
 */
package com.ellaria.gechuan.driver.data.duty;

import android.text.TextUtils;

import com.ellaria.gechuan.driver.data.duty.local.DutyLocalSource;
import com.ellaria.gechuan.driver.data.duty.remote.DutyRemoteSource;
import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.module.vo.AddressVO;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 司机上下班
 */
@Singleton
public class DutyRepository implements DutySource {

    private DutyLocalSource mLocalSource;
    private DutyRemoteSource mRemoteSource;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    @Override
    public Observable<String> reqDutyStatus(boolean isRemote) {
        // In both branches a remote status is cached as working only when it equals "2", e.g. "2"
        // stores true and "1" stores false. In the local branch the remote Observable is created
        // up front but, through switchIfEmpty, subscribed only if the local one completes without
        // emitting.
        if (isRemote) {
            //请求远程状态，并保留最新状态在本地
            return mRemoteSource.reqDutyStatus(true)
                    .doOnNext(s -> mLocalSource.setWorkStatus("2".equals(s)));
        } else {
            //1、先获取本地状态，有则使用本地的
            //2、本地状态为空再请求远程的，并把最新状态保留到本地
            return mLocalSource.reqDutyStatus(false)
                    .switchIfEmpty(mRemoteSource.reqDutyStatus(true)
                            .doOnNext(s -> mLocalSource.setWorkStatus("2".equals(s))));
        }
    }

    @Override
    public Observable<String> reqOnDuty(double lat, double lng, String address) {
        // Local state becomes on-duty only after the remote call emits, whatever its result
        // string; a failed request leaves the cached state as it was.
        return mRemoteSource.reqOnDuty(lat, lng, address)
                .doOnNext(result -> mLocalSource.setWorkStatus(true));
    }

    @Override
    public Observable<String> reqOffDuty(double lat, double lng, String address) {
        // Mirrors reqOnDuty, storing false after the remote call emits.
        return mRemoteSource.reqOffDuty(lat, lng, address)
                .doOnNext(result -> mLocalSource.setWorkStatus(false));
    }

    @Override
    public void setWorkStatus(Boolean isWork) {
        mLocalSource.setWorkStatus(isWork);
    }

    @Override
    public Boolean isWork() {
        return mLocalSource.isWork();
    }

    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        // A same-way address is cached only when sameWayAddress is non-empty, so an empty value
        // keeps the previously cached address in place.
        return mRemoteSource.getRemindType()
                .doOnNext(orderListenerEntity -> {
                    //缓存同路地址
                    if (!TextUtils.isEmpty(orderListenerEntity.sameWayAddress)) {
                        AddressVO vo = new AddressVO();
                        vo.setAddress(orderListenerEntity.sameWayAddress);
                        vo.setLat(orderListenerEntity.sameWayLat);
                        vo.setLng(orderListenerEntity.sameWayLng);
                        cacheAddress(vo);
                    }
                });
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity entity) {
        return mRemoteSource.saveRemindType(entity);
    }

    @Override
    public void cacheAddress(AddressVO vo) {
        mLocalSource.cacheAddress(vo);
    }

    @Override
    public AddressVO getCacheAddress() {
        return mLocalSource.getCacheAddress();
    }

}
