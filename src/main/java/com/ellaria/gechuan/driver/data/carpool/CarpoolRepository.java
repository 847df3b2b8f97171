/*
 * Gives the carpool screens one CarpoolSource that turns each call into a request on one of three
 * API interfaces and returns that Observable unchanged. It adds no caching, threading or error
 * handling of its own. Queue, start, complete, detail and line lookups pass their arguments
 * straight to CarpoolApi. The newer order, task, pool and billing calls pack their arguments into
 * a fastjson JSONObject body for DriverV2Api, and fare items go to ConfigApi the same way. The
 * three API references live in fields set once by a constructor and shared by every call.
 */
package com.ellaria.gechuan.driver.data.carpool;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.driver.api.CarpoolApi;
import com.ellaria.gechuan.driver.api.ConfigApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;
import com.ellaria.gechuan.driver.data.entity.CanGrapOrdersEntity;
import com.ellaria.gechuan.driver.data.entity.CarpoolHomeOrderEntity;
import com.ellaria.gechuan.driver.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.driver.data.entity.CarpoolPoolEntity;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.data.entity.FareEntity;
import com.ellaria.gechuan.driver.data.entity.LineCityEntity;
import com.ellaria.gechuan.driver.data.entity.LineListEntity;
import com.ellaria.gechuan.driver.data.entity.QueueEntity;
import com.ellaria.gechuan.driver.data.entity.ReceiptCodeEntity;
import com.ellaria.gechuan.driver.data.entity.SequenceEntity;
import com.ellaria.gechuan.driver.data.entity.TaskEntity;
import com.ellaria.gechuan.driver.module.vo.OrderDataVO;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CarpoolRepository implements CarpoolSource {

    /**
     * Stays null when the one-argument constructor is used, so the methods that go to CarpoolApi
     * need the injected three-argument constructor.
     */
    private CarpoolApi mCarpoolApi = null;
    /**
     * Used only by getFareItems; like mCarpoolApi it is set only by the injected constructor.
     */
    private ConfigApi configApi = null;
    private DriverV2Api mDriverV2Api;

    @Inject
    public CarpoolRepository(CarpoolApi carpoolApi, DriverV2Api mDriverV2Api, ConfigApi configApi) {
        mCarpoolApi = carpoolApi;
        this.mDriverV2Api = mDriverV2Api;
        this.configApi = configApi;
    }

    /**
     * Sets only mDriverV2Api, so an instance made here serves just the JSONObject-body methods;
     * the CarpoolApi and ConfigApi fields remain null.
     */
    public CarpoolRepository(DriverV2Api mDriverV2Api) {
        this.mDriverV2Api = mDriverV2Api;
    }


    @Override
    public Observable<QueueEntity> reqQueueStatus() {
        return mCarpoolApi.reqQueueStatus();
    }

    @Override
    public Observable<String> reqOnQueue(double lon, double lat, String driverPhone, String cityCode) {
        return mCarpoolApi.reqOnQueue(lon, lat, driverPhone, cityCode);
    }

    @Override
    public Observable<String> reqOffQueue() {
        return mCarpoolApi.reqOffQueue();
    }

    @Override
    public Observable<CarpoolOrderEntity> reqStartOrder(String orderId) {
        return mCarpoolApi.reqStartOrder(orderId);
    }

    @Override
    public Observable<CarpoolOrderEntity> reqCompleteOrder(String orderId) {
        return mCarpoolApi.reqCompleteOrder(orderId);
    }

    @Override
    public Observable<CarpoolOrderEntity> reqDetailOrder(String orderId) {
        return mCarpoolApi.reqDetailOrder(orderId);
    }

    /**
     * 查询所有拼车城市
     */
    @Override
    public Observable<List<LineCityEntity>> reqCarpoolLineCity(double lon, double lat) {
        return mCarpoolApi.reqCarpoolLineCity(lon, lat);
    }

    /**
     * 查询所有拼车班次列表
     */
    @Override
    public Observable<List<LineListEntity>> reqCarpoolgetLineList(String cityCode) {
        return mCarpoolApi.reqCarpoolgetLineList(cityCode);
    }

    /**
     * 拼车上岗
     */
    @Override
    public Observable<String> reqCarpoolOnDuty(double lon, double lat, String lineCode) {
        return mCarpoolApi.reqCarpoolOnDuty(lon, lat, lineCode);
    }

    @Override
    public Observable<List<ReceiptCodeEntity>> getAllReceiptCode(String mainOrderUuid) {
        // Each DriverV2Api request takes a JSON object body; here it holds the single key
        // mainOrderUuid.
        final JSONObject object = new JSONObject();
        object.put("mainOrderUuid", mainOrderUuid);
        return mDriverV2Api.getAllReceiptCode(object);
    }

    @Override
    public Observable<String> confirmReceiptCode(String mainOrderUuid, String orderUuid) {
        // The first argument is sent under the key orderUuid and the second under receiptCode, so
        // callers pass the order id first and the code to check second.
        final JSONObject object = new JSONObject();
        object.put("orderUuid", mainOrderUuid);
        object.put("receiptCode", orderUuid);
        return mDriverV2Api.confirmReceiptCode(object);
    }

    @Override
    public Observable<List<CarpoolHomeOrderEntity>> getHomeOrder() {
        // No filter is sent: the body is an empty JSON object, as in underWay and getPoolCount.
        return mDriverV2Api.getHomeOrder(new JSONObject());
    }

    @Override
    public Observable<List<TaskEntity>> getTaskList(String mainOrderUuid) {
        final JSONObject object = new JSONObject();
        object.put("mainOrderUuid", mainOrderUuid);
        return mDriverV2Api.getOrderTaskList(object);
    }

    @Override
    public Observable<OrderDataVO> getCarpoolList(int nowPage, int pageSize, int orderStatus, String startDate, String endDate) {
        // Paging and the date range go to CarpoolApi as separate arguments, not as a JSON body.
        return mCarpoolApi.getOrderListNew(nowPage, pageSize, orderStatus, startDate, endDate);
    }

    @Override
    public Observable<DetailPasListEntity> getOrderDetailList(String mainOrderUuid) {
        final JSONObject object = new JSONObject();
        object.put("mainOrderUuid", mainOrderUuid);
        return mDriverV2Api.getOrderDetailList(object);
    }

    @Override
    public Observable<DetailPasListEntity> stateChange(String mainOrderUuid, String orderUuid, int joinStatus, String receiptCode, double driverLat, double driverLng, String uploadText, int taskModel) {
        // One request carries the target joinStatus together with the driver's latitude and
        // longitude, the receipt code, the upload text and the task model, so every caller
        // supplies all eight values.
        final JSONObject object = new JSONObject();
        object.put("mainOrderUuid", mainOrderUuid); //主订单号
        object.put("orderUuid", orderUuid); //子订单号
        object.put("joinStatus", joinStatus); //订单状态
        object.put("receiptCode", receiptCode); //收货码
        object.put("driverLat", driverLat); //司机坐标
        object.put("driverLng", driverLng); //司机坐标
        object.put("uploadText", uploadText);
        object.put("taskModel", taskModel);
        return mDriverV2Api.stateChange(object);
    }

    @Override
    public Observable<String> sequenceChange(List<SequenceEntity> orderList) {
        final JSONObject object = new JSONObject();
        // The list is put as it stands and fastjson serialises each SequenceEntity when the body
        // is written, so the list's order is the order sent.
        object.put("orderList", orderList); //排序List
        return mDriverV2Api.sequenceChange(object);
    }

    @Override
    public Observable<List<CarpoolHomeOrderEntity>> underWay() {
        return mDriverV2Api.underWay(new JSONObject());
    }

    @Override
    public Observable<CanGrapOrdersEntity> getPoolCount() {
        return mDriverV2Api.getPoolCount(new JSONObject());
    }

    @Override
    public Observable<List<CarpoolPoolEntity>> getPoolInfo(int nowPage, int pageSize) {
        final JSONObject object = new JSONObject();
        // nowPage and pageSize are passed through without range checks.
        object.put("nowPage", nowPage); //当前页
        object.put("pageSize", pageSize); //每页大小
        return mDriverV2Api.getPoolInfo(object);
    }

    @Override
    public Observable<CarpoolOrderEntity> grabOrder(String orderUuid) {
        final JSONObject object = new JSONObject();
        object.put("orderUuid", orderUuid);
        return mDriverV2Api.grabOrder(object);
    }

    @Override
    public Observable<List<CarpoolOrderEntity>> getOrderList(String[] orderUuidList) {
        final JSONObject object = new JSONObject();
        // The String array is put directly and is written as a JSON array of order ids under
        // orderUuidList; an empty array gives an empty JSON array.
        object.put("orderUuidList", orderUuidList);
        return mDriverV2Api.getMergerOrder(object);
    }

    @Override
    public Observable<FareEntity> getFareItems(String orderUuid) {
        final JSONObject object = new JSONObject();
        object.put("orderUuid", orderUuid);
        // Sends the order id with a fixed identity value of 2, and goes through ConfigApi rather
        // than DriverV2Api.
        object.put("identity", 2);
        return configApi.getFareItems(object);
    }

    @Override
    public Observable<String> confirmBill(String orderUuid, int payer, double highwayFare, double excessBaggageFare, double otherFare) {
        final JSONObject object = new JSONObject();
        // The three fare amounts are sent as doubles exactly as given, with no rounding or sign
        // check, together with the payer code.
        object.put("orderUuid", orderUuid);
        object.put("payer", payer);//付款人
        object.put("highwayFare", highwayFare);// 高速费
        object.put("excessBaggageFare", excessBaggageFare);// 超额行李费
        object.put("otherFare", otherFare);// 其他费用
        return mDriverV2Api.confirmBill(object);
    }
}
