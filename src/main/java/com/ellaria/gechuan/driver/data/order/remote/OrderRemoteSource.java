/*
 * Serves order operations through the OrderApi client, turning each OrderSource method into one
 * API call and returning its Observable unchanged. Calls tied to a trip's progress go through
 * getApiPath first: home status, grab, detail, pick-up, depart, get-on, arrive and fare update.
 * getApiPath picks a path segment from the driver type held in AppConfig, restoring that type from
 * SP when AppConfig holds 0. Payment, fare, complaint and list calls take no path segment. Caching
 * and the ignore list do nothing here.
 */
package com.ellaria.gechuan.driver.data.order.remote;

import com.ellaria.gechuan.driver.api.OrderApi;
import com.ellaria.gechuan.driver.common.AppConfig;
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

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderRemoteSource implements OrderSource {
    private final OrderApi mOrderApi;
    private final SP sp;

    @Inject
    public OrderRemoteSource(OrderApi orderApi, SP sp) {
        mOrderApi = orderApi;
        this.sp = sp;
    }

    /**
     * Turns the current driver type into the path segment. Taxi is checked before special and
     * special before express, so the first kind that matches wins.
     */
    private String getApiPath() {
        // When AppConfig holds 0, the value saved under DRIVER_TYPE is written back into AppConfig
        // before the checks. That way the checks below read the saved type.
        if (AppConfig.getDriverType() == 0)
            AppConfig.setDriverType(sp.getInt("DRIVER_TYPE"));

        // express orders are the fallback for any other driver type
        String apiPath = "ExpressOrder";
        // If isTaxi is false and isSpecial is true, the result is specialOrder. If none of the
        // three checks match, the initial ExpressOrder stays.
        if (AppConfig.isTaxi())
            apiPath = "order";
        else if (AppConfig.isSpecial())
            apiPath = "specialOrder";
        else if (AppConfig.isExpress())
            apiPath = "ExpressOrder";
        return apiPath;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.reqHomeStatus(getApiPath());
    }

    @Override
    public Observable<OrderDataVO> reqOrderList(int pageNo, int type, int orderType) {
        // The list request goes to getOrderListNew without a path segment, so it is the same for
        // every driver type.
        return mOrderApi.getOrderListNew(pageNo, type, orderType);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderId) {
        return mOrderApi.reqGrab(getApiPath(), orderId);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        return mOrderApi.reqOrderDetail(getApiPath(), orderId);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean isDetail) {
        // The isDetail flag has no effect remotely; both overloads make the same request.
        return reqOrderDetail(orderId);
    }

    /**
     * Caching is kept by the local source; this call has no effect.
     */
    @Override
    public void cacheOrder(OrderEntity orderEntity) {

    }


    @Override
    public Observable<String> reqPickUpPas(String orderId, String licence) {
        return mOrderApi.reqPickUpPas(getApiPath(), orderId, licence);
    }

    @Override
    public Observable<String> reqDepart(String orderId, String code) {
        return mOrderApi.reqDepart(getApiPath(), orderId, code);
    }

    @Override
    public Observable<String> reqGetOn(String orderId, double latitude, String address) {
        return mOrderApi.reqGetOn(getApiPath(), orderId, latitude, address);
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> map) {
        return mOrderApi.arrive(getApiPath(), map);
    }

    @Override
    public Observable<String> reqUpdateFare(String orderId, double price, Double tollFee) {
        return mOrderApi.reqUpdateFare(getApiPath(), orderId, price, tollFee);
    }

    @Override
    public Observable<String> receiveCash(String orderId, String password) {
        // From here on, calls pass only their own arguments, with no driver-type path segment.
        return mOrderApi.receiveCash(orderId, password);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderId, String cancelCuse, String remark) {
        return mOrderApi.cancelOrder(orderId, cancelCuse, remark);
    }

    @Override
    public Observable<String> complainOrder(String orderId, String content, int type) {
        // The third argument of the complaint call is always null here; only the order id, content
        // and type come from the caller.
        return mOrderApi.complainOrder(orderId, content, null, type);
    }

    @Override
    public Observable<String> rushFare(String orderId) {
        return mOrderApi.rushFare(orderId);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return mOrderApi.isComplain(orderId);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderId) {
        return mOrderApi.cancelDescription(orderId);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId) {
        return mOrderApi.payByWechat(orderId, "192.168.1.1");
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mOrderApi.payByAlipay(orderId);
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return mOrderApi.payByBalance(orderId);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mOrderApi.fareItems(orderId);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return mOrderApi.getRealtimeFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return mOrderApi.orderFare(orderId);
    }

    @Override
    public Observable<String> confirmFare(String orderId, Integer finalDistance, Integer finalDuration, Integer finalWait, String noWaitTime) {
        return mOrderApi.confirmFare(orderId, finalDistance, finalDuration, finalWait, noWaitTime);
    }

    @Override
    public Observable<WaitFare> waitFare(String license) {
        return mOrderApi.waitFare(license);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mOrderApi.getAppointmentList();
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String date) {
        return mOrderApi.canGrapOrders(date);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String code) {
        return mOrderApi.getOrderPool(code);
    }

    @Override
    public Observable<List<String>> ignoreList() {
        return null;
    }

    /**
     * The ignore list is kept only by the local source; nothing is sent to the server.
     */
    @Override
    public void ignoringOrder(String uuid) {

    }

    @Override
    public Observable<InvitationEntity> isInvitation(String orderId) {
        return mOrderApi.isInvitation(orderId);
    }

}
