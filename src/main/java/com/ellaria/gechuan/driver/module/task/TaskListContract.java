/*
 * Pairs the task list screen's view and presenter. The presenter loads tasks by order id and
 * triggers the pay dialog, while the view receives the list, refreshes, and shows that dialog with
 * a fare and an order UUID.
 */
package com.ellaria.gechuan.driver.module.task;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.TaskEntity;

import java.util.List;

/**
 * 城际包车任务详情
 */
public interface TaskListContract {
    interface Presenter extends IBasePresenter {
        void getTaskList(String orderId);

        void showPayDialog(double orderTotal, String orderUuid);
    }

    interface View extends IBaseView<Presenter> {
        void setList(List<TaskEntity> taskEntityList);

        void onRefresh();

        void showPayDialog(double orderTotal, String orderUuid);
    }
}
