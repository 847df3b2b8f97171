/*
 * Pairs the carpool home screen's view and presenter. The presenter loads messages, home orders,
 * work figures and socket events, and reports back through View callbacks. The view forwards taps
 * and lifecycle steps to the Presenter. The fragment shown calls onCreate once its layout is
 * bound, subscribe and unsubscribe around resume and pause, and onDestory when its view is gone.
 */
package com.ellaria.gechuan.driver.module.main.home.carpool;

import android.content.Context;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.CarpoolHomeOrderEntity;
import com.ellaria.gechuan.driver.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.driver.module.vo.HomePageVO;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.socket.SocketData;

import java.util.List;

public interface CarpoolHomeContract {

    interface View extends IBaseView<Presenter> {

        Context getContext();

        /**
         * 展示消息列表
         */
        void setList(List<MessageVO> list);

        /**
         * Lets the list show its load-failed state.
         */
        void setListFailed();

        /**
         * 继续添加数据
         */
        void appendList(List<MessageVO> list);

        /**
         * 删除成功
         */
        void deleteSuccess(int position);

        void showHomePageInfo(HomePageVO vo);

        void openOrderOngoing(String orderUuid);

        void openDetailOrder(String orderUuid);

        /**
         * The network, socket and location notices share one banner. The fragment ranks them in
         * that order and ignores a lower one while a higher one is down.
         */
        void showNetworkNotice(boolean isNet);

        void showSocketNotice(boolean isSocket);

        void showLocationNotice(boolean isLocation);

        void orderCancelled(SocketData data);

        void orderChangedToOther(SocketData data);

        void reassign();

        void showBall(boolean show);

        void onduty();

        void updateSuccess();

        void homeOrderList(List<CarpoolOrderVO> list);

        void setHomeOrder(List<CarpoolHomeOrderEntity> listOrder);

        void showUnderWay(CarpoolHomeOrderEntity entity);

        void showOrderPool(int num);
    }

    interface Presenter extends IBasePresenter {
        void onCreate();

        void onDestory();

        /**
         * 刷新数据
         */
        void refresh();

        /**
         * 继续添加
         */
        void loadMore();

        /**
         * 删除消息
         */
        void deleteMsg(int adapterPosition, String messageId);

        /**
         * 订单详情
         */
        void reqDetailOrder(String orderId);

        /**
         * 开始拼车组订单
         */
        void reqStartOrder(String orderUuid);

        /**
         * 完成接单
         */
        void reqCompleteOrder(String orderUuid);

        /**
         * 请求工作信息
         */
        void reqWorkInfo();

        /**
         * Sent for a tapped message whose status is 1. The fragment then expects updateSuccess.
         */
        void updateMsg(String uuid, int status);

        /**
         * 获取首页订单
         */
        void reqHomeOrder();

        /**
         * 上下班
         */
        void reqCarpoolOnDuty();

        void isUnderWay();

        void canRobOrders();
    }

}
