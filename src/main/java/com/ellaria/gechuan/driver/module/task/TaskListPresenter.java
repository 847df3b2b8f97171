/*
 * Connects the task screen to CarpoolRepository. getTaskList runs the repository stream on the
 * schedulers from RxUtil and adds it to mSubscriptions, so unsubscribe can cancel it. The result
 * goes to setList, and an error becomes a network-error message. showPayDialog only forwards to
 * the view.
 */
package com.ellaria.gechuan.driver.module.task;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class TaskListPresenter extends BasePresenter implements TaskListContract.Presenter {

    private final TaskListContract.View mView;
    private final CarpoolRepository mCarpoolRepository;


    @Inject
    public TaskListPresenter(TaskListContract.View view, CarpoolRepository carpoolRepository) {
        mView = view;
        mCarpoolRepository = carpoolRepository;
    }

    @Override
    public void getTaskList(String orderUuid) {
        // Each call adds one more subscription, and overlapping refreshes are not merged.
        mSubscriptions.add(mCarpoolRepository.getTaskList(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                    mView.setList(list);
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView);
                }));
    }

    @Override
    public void showPayDialog(double price, String orderUuid) {
        mView.showPayDialog(price, orderUuid);
    }
}
