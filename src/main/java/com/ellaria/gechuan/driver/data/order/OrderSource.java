/*
 * Declares the order operations of the driver data layer. Each returns an rx Observable except
 * cacheOrder and ignoringOrder, which are void. OrderRepository implements it by forwarding most
 * calls to a remote source, and by serving order details and the ignore list partly or wholly from
 * a local source.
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
import com.ellaria.gechuan.driver.module.vo.OrderDataVO;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface OrderSource {

    Observable<OrderHomeStatusEntity> reqHomeStatus();

    Observable<OrderDataVO> reqOrderList(int page, int rows, int status);

    Observable<OrderEntity> reqGrab(String orderUUID);

    /**
     * In OrderRepository this overload reads the local copy first and falls back to the remote
     * one.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUUID);

    /**
     * isRemote true forces the remote fetch; false behaves like the single-argument overload.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUUID, boolean isRemote);

    Observable<String> reqPickUpPas(String orderId, String liveGpsLngLat);

    Observable<String> reqDepart(String orderUuid, String mileage);

    Observable<String> reqGetOn(String orderId, double reqKm, String liveGpsLngLat);

    /**
     * Arrival takes a loose map of parameters rather than typed arguments, and OrderRepository
     * forwards it unchanged.
     */
    Observable<String> arrive(HashMap<String, Object> params);

    Observable<String> reqUpdateFare(String orderId, double reqKm, Double gpsSpeed);

    Observable<String> receiveCash(String orderUUID, String liveGpsLngLat);

    Observable<String> reqCancelOrder(String liveGpsLngLat, String cancelReason, String cancelRemark);

    Observable<String> complainOrder(String orderUUID, String reason, int type);

    Observable<String> rushFare(String orderUuid);

    Observable<ComplainResultEntity> isComplain(String orderUuid);

    Observable<CancelDesEntity> cancelDescription(String orderUuid);

    Observable<WxpayInfo> payByWechat(String orderUUID);

    Observable<String> payByAlipay(String orderUUID);

    Observable<String> payByBalance(String orderUUID);

    Observable<OrderCostEntity> reqFareItems(String orderUUID);

    Observable<OrderCostEntity> getRealtimeFare(String orderUuid);

    Observable<OrderCostEntity> orderFare(String orderUuid);

    /**
     * The actual values are boxed Integers, so callers can pass null; OrderRepository forwards
     * them to the remote source as given.
     */
    Observable<String> confirmFare(String orderUuid, Integer actualDistance, Integer actualWaitTime, Integer actualUnusualFare, String actualUnusualRemark);

    Observable<WaitFare> waitFare(String orderUuid);

    Observable<List<OrderSummaryEntity>> getAppointmentList();

    Observable<CanGrapOrdersEntity> canGrapOrders(String orderUuid);

    Observable<List<OrderSummaryEntity>> getOrderPool(String orderUuid);

    /**
     * OrderRepository gives this an empty body; the caching its lookups rely on happens inside
     * reqOrderDetail.
     */
    void cacheOrder(OrderEntity orderBean);

    /**
     * Paired with ignoreList; in OrderRepository both are handled by the local source alone, with
     * no remote call.
     */
    void ignoringOrder(String orderUUID);

    Observable<List<String>> ignoreList();

    Observable<InvitationEntity> isInvitation(String orderUuid);

}
