/*
 * Declares the carpool data operations the app calls, each returning an rx Observable of a
 * response entity, a list of them or a String. CarpoolRepository implements it. It routes the
 * queue, order start, completion, detail and line calls to CarpoolApi, and the remaining order,
 * task, pool and billing calls to JSON-body requests.
 */
package com.ellaria.gechuan.driver.data.carpool;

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

import rx.Observable;

/**
 * 拼车 数据源
 */
public interface CarpoolSource {

    /**
     * Reads the driver's queue state; CarpoolRepository forwards it to CarpoolApi with no
     * arguments.
     */
    Observable<QueueEntity> reqQueueStatus();

    /**
     * Joins the queue with the driver's longitude, latitude, phone and city code in that argument
     * order; note that lon comes before lat.
     */
    Observable<String> reqOnQueue(double lon, double lat, String driverPhone, String cityCode);

    /**
     * Leaves the queue without sending position or city.
     */
    Observable<String> reqOffQueue();

    /**
     * Start, complete and detail all take the same order id string and emit a CarpoolOrderEntity.
     */
    Observable<CarpoolOrderEntity> reqStartOrder(String orderId);

    /**
     * Counterpart of reqStartOrder for the same order id.
     */
    Observable<CarpoolOrderEntity> reqCompleteOrder(String orderId);

    /**
     * Fetches one order as a CarpoolOrderEntity by the same id used for start and complete.
     */
    Observable<CarpoolOrderEntity> reqDetailOrder(String orderId);

    /**
     * 查询所有拼车城市
     */
    Observable<List<LineCityEntity>> reqCarpoolLineCity(double lon, double lat);

    /**
     * 查询所有拼车班次列表
     */
    Observable<List<LineListEntity>> reqCarpoolgetLineList(String cityCode);

    /**
     * 拼车上岗
     */
    Observable<String> reqCarpoolOnDuty(double lon, double lat, String lineCode);

    /**
     * 显示所有收货码
     */
    Observable<List<ReceiptCodeEntity>> getAllReceiptCode(String mainOrderUuid);


    /**
     * 验证收货码
     */
    Observable<String> confirmReceiptCode(String mainOrderUuid, String orderUuid);

    /**
     * 获取拼车待接单
     */
    Observable<List<CarpoolHomeOrderEntity>> getHomeOrder();

    /**
     * 查询当前订单的拼车列表
     */
    Observable<List<TaskEntity>> getTaskList(String mainOrderUuid);

    /**
     * 查询历史订单列表
     */
    Observable<OrderDataVO> getCarpoolList(int nowPage, int pageSize, int orderStatus, String startDate, String endDate);

    /**
     * 区间距离，距离导航
     */
    Observable<DetailPasListEntity> getOrderDetailList(String mainOrderUuid);

    /**
     * 状态改变
     */
    Observable<DetailPasListEntity> stateChange(String mainOrderUuid, String orderUuid, int joinStatus, String receiptCode, double driverLat, double driverLng, String uploadText, int taskModel);

    /**
     * 乘客排序
     */
    Observable<String> sequenceChange(List<SequenceEntity> orderList);

    /**
     * 获取进行中的订单
     */
    Observable<List<CarpoolHomeOrderEntity>> underWay();

    /**
     * 获取点单数量
     */
    Observable<CanGrapOrdersEntity> getPoolCount();

    /**
     * 获取点单信息
     */
    Observable<List<CarpoolPoolEntity>> getPoolInfo(int nowPage, int pageSize);

    /**
     * 抢单
     */
    Observable<CarpoolOrderEntity> grabOrder(String orderUuid);

    /**
     * 查询所有多主单
     */
    Observable<List<CarpoolOrderEntity>> getOrderList(String[] orderUuidList);

    /**
     * 获取费用信息
     */
    Observable<FareEntity> getFareItems(String mainOrderId);

    /**
     * 确认账单
     */
    Observable<String> confirmBill(String orderUuid, int payer, double highwayFare, double excessBaggageFare, double otherFare);
}
