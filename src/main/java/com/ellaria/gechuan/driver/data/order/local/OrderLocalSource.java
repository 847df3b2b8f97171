/*
 * Keeps order data on the device for the driver app's order layer. Full orders are held in an
 * in-memory map keyed by uuid, and a list of ignored order ids is persisted through the injected
 * SP store. cacheOrder fills the map that both reqOrderDetail overloads read. ignoreList and
 * ignoringOrder share the mIgnoreList field, which mirrors the saved list once it is loaded. mSP
 * is set by field injection after construction, so the ignore methods must not run before
 * injection completes, and the remaining OrderSource calls are not served here.
 */
package com.ellaria.gechuan.driver.data.order.local;

import android.text.TextUtils;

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
import com.ellaria.gechuan.driver.data.order.OrderSource;
import com.ellaria.gechuan.driver.module.vo.OrderDataVO;
import com.ellaria.gechuan.utils.SP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class OrderLocalSource implements OrderSource {

    /**
     * Storage key under which the ignore list is read and written in SP; both ignore methods must
     * use this same key.
     */
    private static final String KEY_IGNORING_ORDER = "IGNORING_ORDER";
    /**
     * Filled only by cacheOrder and never cleared here; a later order with the same uuid replaces
     * the earlier one.
     */
    private Map<String, OrderEntity> mOrders = new HashMap<>();
    @Inject
    SP mSP;
    /**
     * Null until ignoreList or ignoringOrder loads it; ignoringOrder keeps it newest first and
     * trims it toward 50 entries.
     */
    private List<String> mIgnoreList;

    @Inject
    public OrderLocalSource() {

    }

    public void cacheOrder(OrderEntity orderEntity) {
        // Orders without a uuid are dropped, because the uuid is the map key that reqOrderDetail
        // looks up.
        if (orderEntity != null && !TextUtils.isEmpty(orderEntity.uuid))
            mOrders.put(orderEntity.uuid, orderEntity);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        // Serves only what cacheOrder stored; an id that was never cached yields a single null
        // item rather than an empty stream.
        return Observable.just(mOrders.get(orderId));
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean isDetail) {
        // With isDetail true the local source emits nothing and just completes, so a detail
        // request never gets the cached copy from here.
        if (isDetail)
            return Observable.empty();
        return Observable.just(mOrders.get(orderId));
    }


    @Override
    public Observable<List<String>> ignoreList() {
        // Re-reads the saved list on every call and replaces the field, so it reflects whatever
        // ignoringOrder last wrote to storage.
        mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        if (mIgnoreList != null)
            return Observable.just(mIgnoreList);

        // When nothing is saved the stream completes without an item, and mIgnoreList is left
        // null.
        return Observable.empty();

    }

    @Override
    public void ignoringOrder(String uuid) {
        // A null id is ignored; nothing is loaded or saved.
        if (uuid == null) return;

        // Loads lazily from storage only if ignoreList has not already filled the field; if
        // nothing is saved, the next check starts a new empty list.
        if (mIgnoreList == null)
            mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        if (mIgnoreList == null)
            mIgnoreList = new ArrayList<>();

        // The linear scan makes the call idempotent: an id already present returns at once without
        // reordering or saving.
        for (int i = 0; i < mIgnoreList.size(); i++) {
            if (mIgnoreList.get(i).equals(uuid)) return;
        }
        // New ids go to the front, so index 0 always holds the most recent one.
        mIgnoreList.add(0, uuid);
        // Past 50 entries the one at index 50, the oldest, is dropped. For example, 50 saved ids
        // plus a new one gives 51, and removing index 50 leaves the newest 50. Only one entry is
        // removed per call, so a longer saved list shrinks by one each time.
        if (mIgnoreList.size() > 50) {
            mIgnoreList.remove(50);
        }

        // Each newly accepted id rewrites the whole list to storage, so later ignoreList calls see
        // it.
        mSP.putList(KEY_IGNORING_ORDER, mIgnoreList);
    }




    // below methods are not required


    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    @Override
    public Observable<OrderDataVO> reqOrderList(int pageNo, int type, int orderType) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderId) {
        return null;
    }

    @Override
    public Observable<String> reqPickUpPas(String orderId, String licence) {
        return null;
    }

    @Override
    public Observable<String> reqDepart(String orderId, String code) {
        return null;
    }

    @Override
    public Observable<String> reqGetOn(String orderId, double latitude, String address) {
        return null;
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> map) {
        return null;
    }

    @Override
    public Observable<String> reqUpdateFare(String orderId, double price, Double tollFee) {
        return null;
    }

    @Override
    public Observable<String> receiveCash(String orderId, String password) {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String orderId, String cancelCuse, String remark) {
        return null;
    }

    @Override
    public Observable<String> complainOrder(String orderId, String content, int type) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String orderId) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return null;
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderId) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return null;
    }

    @Override
    public Observable<String> confirmFare(String orderId, Integer finalDistance, Integer finalDuration, Integer finalWait, String noWaitTime) {
        return null;
    }

    @Override
    public Observable<WaitFare> waitFare(String license) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return null;
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String orderId) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String code) {
        return null;
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String orderId) {
        return null;
    }
}
