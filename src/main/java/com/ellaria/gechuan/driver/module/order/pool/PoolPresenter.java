/*
 * Loads the order pool for the area code of the last known location and hands the converted list
 * to the view.
 */
package com.ellaria.gechuan.driver.module.order.pool;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class PoolPresenter extends BasePresenter implements PoolContract.Presenter {
    private final PoolContract.View mView;
    private final OrderRepository mOrderRepository;
    private final AMapManager mAMapManager;

    private String mAreaCode;

    @Inject
    public PoolPresenter(PoolContract.View view, OrderRepository orderRepository, AMapManager aMapManager) {
        mView = view;
        mOrderRepository = orderRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        // The area code is read only while mFirstSubscribe is set; otherwise the stored code from
        // the earlier call is reused.
        if (mFirstSubscribe) {
            mAreaCode = mAMapManager.getLastLocation().getAdCode();
        }
        getList();
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getList() {
        // The returned list is flattened, each entry is converted with OrderSummaryVO.createFrom,
        // and the results are gathered again, so the view gets one list per request. An empty pool
        // arrives as an empty list, and errors are only logged.
        mOrderRepository.getOrderPool(mAreaCode)
                .flatMapIterable(x -> x)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::setList, KLog::e);
    }
}
