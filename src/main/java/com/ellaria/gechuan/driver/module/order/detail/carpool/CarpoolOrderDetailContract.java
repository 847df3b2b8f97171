/*
 * Declares the two sides of the carpool order detail screen. The View, implemented by
 * CarpoolOrderDetailFragment, switches layouts, posts map events and shows dialogs. The Presenter
 * loads details, changes passenger states and tracks the active passenger. The presenter is first
 * told the main order through setMainOrderUuid, and the fragment needs showViewType to set a state
 * before setOrderInfo or selectNewPas are called.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.config.JoinState;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.data.entity.ReceiptCodeEntity;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailContract;

import java.util.List;

/**
 * 拼车订单详情契约
 */
public interface CarpoolOrderDetailContract {

  interface View extends IBaseView<OrderDetailContract.Presenter> {

    /**
     * 切换详情视图
     */
    void showViewType(JoinState type);

    /**
     * 设置订单信息
     */
    void setOrderInfo(DetailPasListEntity info);

    /**
     * 显示乘客点
     */
    void showPasPoints(DetailPasListEntity info);

    /**
     * 显示乘客聚合点
     */
    void carpoolLocation(DetailPasListEntity entity);

    /**
     * 拨打电话选择弹框
     */
    void mobileSelectDialog(String last, String next);

    //新的订单提醒
    void showNewOrderTip(int second);

    Context getContext();

    //隐藏键盘
    void hideKeyBoard();

    //去付款金额
    void showPayment(double payment, String tradeId);

    /**
     * The fragment implementation opens fee confirmation for the main order UUID, not a
     * passenger's, together with the trade id.
     */
    void startConfirm(int feeType, String tradeId);

    void resetBtnDisplay();

    //显示收货码弹框
    void showReceiptCodeDialog(List<ReceiptCodeEntity> entityList);

    //刷新订单信息
    void refreshOrder(List<ReceiptCodeEntity> entityList);

    //收货码错误
    void errorCode();

    //序号切换
    void changeSequenceSuccess();

    void afterSequenceChange();

    void selectNewPas(String uuid);
  }

  interface Presenter extends IBasePresenter {

    //设置拼车主行程ID
    void setMainOrderUuid(String mainOrderUuid, int mainStatus);

    //获取拼车主行程ID
    String getOrderUuid();

    void setMainOrderStatus(int mainStatus);

    //获取并显示详细订单
    void getListDetails();

    //拨打乘客电话
    void callPassenger();

    String getServiceTel();

    // 拼车乘客点击
    void setClickPas(DetailPasListEntity.ListPasInfoBean bean);

    // 状态转换
    void stateChange(String state, String pasUuid);

    //具体的按钮选择
    void switchBtnStatus(String status);

    /**
     * Called from the fragment's receipt-code dialog with the order UUID and the code entered for
     * that item.
     */
    void confirmReceiptCode(String orderUuid, String code);

    //获取当前坐标
    LatLng getCurrentLatLng();

    //设置指定乘客的ID
    void setOrderUuid(String orderUuid);

    void getAllReceiptCode();

    void sequenceChange(List<DetailPasListEntity.ListPasInfoBean> entityList);

    //获取一个正在行程中的乘客
    DetailPasListEntity.ListPasInfoBean getActivePas();

    void setActivePas(DetailPasListEntity.ListPasInfoBean activePas);

    //获取当前乘客在列表中的位置
    int getActivePosition();

    void setActivePosition(int currentPosition);

    //获取结束行程弹开的乘客位置
    int getClosePosition();

    void setClosePosition(int clickPosition);
  }
}
