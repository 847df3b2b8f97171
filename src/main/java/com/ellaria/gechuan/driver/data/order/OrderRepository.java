/*
 * Gives callers one OrderSource by delegating each call to a local or a remote source, both
 * injected once into final fields. Nearly every method returns the remote source's Observable
 * unchanged; only the order detail lookups and the ignore list touch the local source.
 * reqOrderDetail asks the local source first and falls back to the remote one. Each remote detail
 * result is handed to the local source's cacheOrder on its way to the caller. The class keeps no
 * state of its own beyond the two sources.
 */
package com.ellaria.gechuan.driver.data.order;

import com.ellaria.gechuan.driver.data.entity.CanGrapOrdersEntity;
import com.ellaria.gechuan.driver.data.entity.CancelDesEntity;
import com.ellaria.gechuan.driver.data.entity.ComplainResultEntity;
import com.ellaria.gechuan.driver.data.entity.InvitationEntity;
import com.ellaria.gechuan.driver.data.entity.OrderCostEntity;
import com.ellaria.gechuan.driver.data.entity.OrderEntity;
import com.ellaria.gechuan.driver.data.entity.OrderHomeStatusEntity;
import com.ellaria.gechuan.driver.data.entity.OrderSummaryEntity;
import com.ellaria.gechuan.driver.data.entity.WaitFare;
import com.ellaria.gechuan.driver.data.entity.WxpayInfo;
import com.ellaria.gechuan.driver.data.order.local.OrderLocalSource;
import com.ellaria.gechuan.driver.data.order.remote.OrderRemoteSource;
import com.ellaria.gechuan.driver.module.vo.OrderDataVO;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderRepository implements OrderSource {

    /**
     * Serves the local side of order detail lookups and the ignored order list.
     */
    private final OrderLocalSource mLocalSource;
    /**
     * Backs every other call, plus the fallback and forced fetches of order details.
     */
    private final OrderRemoteSource mRemoteSource;

    /**
     * Injection entry point; OrderRepository_Factory calls this with instances taken from its
     * providers.
     */
    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    /**
     * page, rows and status pass straight through; any paging rules are left to the remote source.
     */
    @Override
    public Observable<OrderDataVO> reqOrderList(int page, int rows, int status) {
        return mRemoteSource.reqOrderList(page, rows, status);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUUID) {
        return mRemoteSource.reqGrab(orderUUID);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUUID) {
        // concat subscribes to the remote Observable only after the local one completes, and
        // takeFirst unsubscribes at the first non-null entity. A non-null local entity therefore
        // ends the stream without the remote Observable ever being subscribed. A null or empty
        // local result lets the remote fetch run. doOnNext sits before the null filter, so each
        // remote item reaches mLocalSource.cacheOrder before it is checked. If neither source
        // emits a non-null entity, the stream completes with no item rather than with an error.
        return Observable.concat(mLocalSource.reqOrderDetail(orderUUID),
                mRemoteSource.reqOrderDetail(orderUUID).doOnNext(mLocalSource::cacheOrder))
                .takeFirst(entity -> entity != null);
    }

    /**
     * With isRemote true the local copy is skipped and the remote Observable is used directly,
     * still caching each result through mLocalSource.cacheOrder; with false this is the same as
     * the one-argument local-first lookup.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUUID, boolean isRemote) {
        if (isRemote) {
            return mRemoteSource.reqOrderDetail(orderUUID).doOnNext(mLocalSource::cacheOrder);
        }
        return reqOrderDetail(orderUUID);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderId, String liveGpsLngLat) {
        return mRemoteSource.reqPickUpPas(orderId, liveGpsLngLat);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String mainOrderUuid) {
        return mRemoteSource.reqDepart(orderUuid, mainOrderUuid);
    }

    @Override
    public Observable<String> reqGetOn(String orderId, double reqKm, String liveGpsLngLat) {
        return mRemoteSource.reqGetOn(orderId, reqKm, liveGpsLngLat);
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> params) {
        return mRemoteSource.arrive(params);
    }

    @Override
    public Observable<String> reqUpdateFare(String orderId, double reqKm, Double gpsSpeed) {
        return mRemoteSource.reqUpdateFare(orderId, reqKm, gpsSpeed);
    }

    @Override
    public Observable<String> receiveCash(String orderUUID, String liveGpsLngLat) {
        return mRemoteSource.receiveCash(orderUUID, liveGpsLngLat);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String cancelReason, String cancelRemark) {
        return mRemoteSource.reqCancelOrder(orderUuid, cancelReason, cancelRemark);
    }

    @Override
    public Observable<String> complainOrder(String orderUuid, String remark, int complaintType) {
        return mRemoteSource.complainOrder(orderUuid, remark, complaintType);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mRemoteSource.rushFare(orderUuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mRemoteSource.isComplain(orderUuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mRemoteSource.cancelDescription(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUUID) {
        return mRemoteSource.payByWechat(orderUUID);
    }

    @Override
    public Observable<String> payByAlipay(String orderUUID) {
        return mRemoteSource.payByAlipay(orderUUID);
    }

    @Override
    public Observable<String> payByBalance(String orderUUID) {
        return mRemoteSource.payByBalance(orderUUID);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUUID) {
        return mRemoteSource.reqFareItems(orderUUID);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mRemoteSource.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mRemoteSource.orderFare(orderUuid);
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer actualDistance, Integer actualWaitTime, Integer actualUnusualFare, String actualUnusualRemark) {
        return mRemoteSource.confirmFare(orderUuid, actualDistance, actualWaitTime, actualUnusualFare, actualUnusualRemark);
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return mRemoteSource.waitFare(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mRemoteSource.getAppointmentList();
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String orderUuid) {
        return mRemoteSource.canGrapOrders(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String orderUuid) {
        return mRemoteSource.getOrderPool(orderUuid);
    }
    /**
     * Local only: records the uuid with the local source and returns nothing, so no remote call is
     * made.
     */
    @Override
    public void ignoringOrder(String orderUUID) {
        mLocalSource.ignoringOrder(orderUUID);
    }
    /**
     * Reads the ignored uuids back from the local source, the counterpart of ignoringOrder.
     */
    @Override
    public Observable<List<String>> ignoreList() {
        return mLocalSource.ignoreList();
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String orderUuid) {
        return mRemoteSource.isInvitation(orderUuid);
    }

    /**
     * The body is empty, so calls here store nothing; order details are cached only through
     * mLocalSource.cacheOrder inside reqOrderDetail.
     */
    @Override
    public void cacheOrder(OrderEntity orderBean) {

    }
}
