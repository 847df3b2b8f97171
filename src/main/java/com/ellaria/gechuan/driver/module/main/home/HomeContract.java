/*
 * Defines the two sides of the home screen's presenter and view. The Presenter takes requests for
 * work info, home status, the paged message list, appointment orders, order details and rob-order
 * eligibility. The View receives their results, along with socket, location and network notices
 * and order events carried as SocketData. Every Presenter method returns void, so results can only
 * come back through View callbacks.
 */
package com.ellaria.gechuan.driver.module.main.home;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.OrderHomeStatusEntity;
import com.ellaria.gechuan.driver.module.vo.HomePageVO;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.module.vo.OrderSummaryVO;
import com.ellaria.gechuan.driver.socket.SocketData;

import java.util.List;

public interface HomeContract {
    /**
     * Message operations are keyed by messageId strings. deleteMsg also carries a list position,
     * matching the int that View.deleteSuccess takes.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 初始化
         */
        void onCreate();

        /**
         * 获取工作信息
         */
        void reqWorkInfo();

        /**
         * 获取司机主页状态
         */
        void reqHomeStatus();

        /**
         * 刷新消息列表
         */
        void refresh();

        /**
         * 加载更多消息列表
         */
        void loadMore();

        /**
         * 更新消息状态：已读，删除
         */
        void updateMsg(String messageId, int status);

        /**
         * 删除消息
         */
        void deleteMsg(int position, String messageId);

        /**
         * 获取预约单列表
         */
        void getAppointmentList();

        /**
         * 获取订单详情
         **/
        void reqOrderDetail(String orderId);

        /**
         * 检查是否可以抢单
         */
        void canRobOrders();

        /**
         * Ends the presenter lifecycle that onCreate starts.
         */
        void onDestroy();
    }

    /**
     * Bound to this contract's Presenter through IBaseView. setList replaces the message list and
     * appendList adds to it, in line with refresh and loadMore.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 订单效果球
         */
        void showBall(boolean status);

        /**
         * 显示抢单池人数
         */
        void showOrderPool(int count);

        /**
         * 显示预约单列表
         */
        void appointmentList(List<OrderSummaryVO> data);

        /**
         * 显示当前状态：离线端和在线端
         */
        void showHomeStatus(OrderHomeStatusEntity entity);

        /**
         * 显示Socket断开提示
         *
         * @param show false-隐藏提示 true-显示
         */
        void showSocketNotice(boolean show);

        /**
         * 显示定位失败提示
         *
         * @param show false-隐藏提示 true-显示
         */
        void showLocationNotice(boolean show);

        /**
         * 显示网络异常提示
         *
         * @param show false-隐藏提示 true-显示
         */
        void showNetworkNotice(boolean show);

        /**
         * 设置数据列表
         */
        void setList(List<MessageVO> data);

        /**
         * 列表加载失败
         */
        void setListFailed();

        /**
         * 追加数据到列表
         */
        void appendList(List<MessageVO> data);

        /**
         * 消息删除成功后，刷新界面
         */
        void deleteSuccess(int position);

        /**
         * 消息更新成功后，刷新界面
         */
        void updateSuccess();

        /**
         * 显示司机个人信息
         */
        void showHomePageInfo(HomePageVO info);

        /**
         * 去订单详情界面
         **/
        void openOrderDetail(String orderId);

        /**
         * Takes no arguments, unlike openOrderDetail and openOrderOngoing, which both take an
         * order id string.
         */
        void openHeatMap();

        /**
         * 打开进行中订单界面
         *
         * @param orderId 订单ID
         */
        void openOrderOngoing(String orderId);

        /**
         * Also takes no arguments, so the view gets no order or socket payload with this call.
         */
        void reassign();

        /**
         * This and orderCancelled receive the whole SocketData payload, and the view reads what it
         * needs from it.
         */
        void orderChangedToOther(SocketData data);

        void orderCancelled(SocketData data);
    }
}
