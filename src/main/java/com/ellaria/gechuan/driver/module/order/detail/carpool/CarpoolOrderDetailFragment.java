/*
 * Shows a carpool order's details next to the map. It reads the main order UUID from its
 * arguments, builds an ongoing holder and a completed holder over two sub-layouts, and hands both
 * the injected presenter. The presenter calls back through the View methods: showViewType picks
 * which holder is visible and whether back is allowed, and setOrderInfo then fills that holder and
 * posts map events over EventBus. Presenter subscription follows onResume and onPause, while the
 * EventBus registration and the tip timer are released in onDestroy.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseFragment;
import com.ellaria.gechuan.driver.config.JoinState;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.data.entity.ReceiptCodeEntity;
import com.ellaria.gechuan.driver.data.entity.WxpayInfo;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.module.fee.confirm.ConfirmFeeActivity;
import com.ellaria.gechuan.driver.module.pay.AlipayUtils;
import com.ellaria.gechuan.driver.module.pay.WxPayUtils;
import com.ellaria.gechuan.driver.widget.dialog.PaymentSheet;
import com.ellaria.gechuan.driver.widget.dialog.ReceiptCodeDialog;
import com.ellaria.gechuan.driver.widget.dialog.SelectPhoneDialog;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.view.HeadView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 拼车详情
 */
public class CarpoolOrderDetailFragment extends BaseFragment
    implements CarpoolOrderDetailContract.View {

  /**
   * Filled in onAttach, which runs before onCreateView, so the presenter exists when the holders
   * receive it.
   */
  @Inject CarpoolOrderDetailPresenter mPresenter;
  @BindView(R.id.head_view) HeadView mHeadView;
  @BindView(R.id.cardTip) CardView cardTip;

  private CarpoolDetailOngoingHolder mOngoingHolder;
  private CarpoolDetailCompletedHolder mCompletedHolder;

  /**
   * Null until showViewType runs; setOrderInfo and selectNewPas switch on it, so the presenter
   * must report a state first.
   */
  private JoinState mJoinState;
  private String mainOrderUuid;

  /**
   * Timer that hides the new-order tip; kept so a newer tip or onDestroy can cancel it.
   */
  private Subscription mSubscription;

  /**
   * Latest receipt-code dialog; refreshOrder and errorCode use it, so they require
   * showReceiptCodeDialog to have been called.
   */
  private ReceiptCodeDialog mReceiptCodeDialog;

  public static CarpoolOrderDetailFragment newInstance(String orderUUID) {
    CarpoolOrderDetailFragment pager = new CarpoolOrderDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("ORDER_UUID", orderUUID);
    pager.setArguments(bundle);
    return pager;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_carpool_order_detail, container, false);
    ButterKnife.bind(this, mView);

    mainOrderUuid = getArguments().getString("ORDER_UUID");

    mOngoingHolder = new CarpoolDetailOngoingHolder(mView.findViewById(R.id.ll_order_ongoing),
        mainOrderUuid, mPresenter, this);
    mCompletedHolder = new CarpoolDetailCompletedHolder(mView.findViewById(R.id.ll_order_completed),
        mPresenter, this);

    // 0 is passed as the initial main status.
    mPresenter.setMainOrderUuid(mainOrderUuid, 0);

    register();
    return mView;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    DaggerCarpoolOrderDetailComponent.builder()
        .appComponent(getAppComponent())
        .carpoolOrderDetailModule(new CarpoolOrderDetailModule(this))
        .build()
        .inject(this);
  }

  @Override public void onResume() {
    super.onResume();
    mPresenter.subscribe();
  }

  @Override public void onPause() {
    super.onPause();
    mPresenter.unsubscribe();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unregister();
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
  }

  /**
   * ARRANGE and the three finished states show the back view; TO_BE_PAID and ON_GOING hide it,
   * which also blocks the activity's back press through isBackVisibility. Unlisted states change
   * nothing.
   */
  @Override public void showViewType(JoinState joinState) {
    mJoinState = joinState;
    switch (mJoinState) {
      case ARRANGE:     //等待调度
        mOngoingHolder.setVisible(true);
        mCompletedHolder.setVisible(false);
        mHeadView.getLeftView().setVisibility(View.VISIBLE);
        break;
      case TO_BE_PAID:  //到终点
      case ON_GOING:    //行程进行中
        mHeadView.getLeftView().setVisibility(View.GONE);
        mOngoingHolder.setVisible(true);
        mCompletedHolder.setVisible(false);
        break;
      case COMPLETED:   //行程完成
      case EVALUATE:    //用户评价
      case CANCELED:    //用户取消
        mHeadView.getLeftView().setVisibility(View.VISIBLE);
        mOngoingHolder.setVisible(false);
        mCompletedHolder.setVisible(true);
        break;
      default:
        break;
    }
  }

  /**
   * Both branches also call showPasPoints, so each detail update repositions the map; states
   * outside these lists do neither.
   */
  @Override public void setOrderInfo(DetailPasListEntity infoEntity) {
    switch (mJoinState) {
      case ARRANGE:     //等待调度
      case TO_BE_PAID:  //到终点
      case ON_GOING:    //行程进行中
        mOngoingHolder.setDetailInfo(infoEntity);
        showPasPoints(infoEntity);
        break;
      case COMPLETED:   //行程完成
      case EVALUATE:    //用户评价
      case CANCELED:    //用户取消
        mCompletedHolder.setDetailInfo(infoEntity);
        showPasPoints(infoEntity);
        break;
      default:
        break;
    }
  }

  /**
   * The head view height travels with the event alongside code 3010.
   */
  @Override public void carpoolLocation(DetailPasListEntity entity) {
    EventBus.getDefault()
        .post(new MapEvent(3010, entity, mHeadView.getHeight()));
  }

  /**
   * Choice 1 dials the last number and 2 the next one; any other value does nothing.
   */
  @Override public void mobileSelectDialog(final String last, final String next) {
    SelectPhoneDialog dialog = new SelectPhoneDialog(getContext(), choice -> {
      if (choice == 1) {
        PhoneUtils.skip(getContext(), last);
      } else if (choice == 2) {
        PhoneUtils.skip(getContext(), next);
      }
    });

    dialog.show();
  }

  /**
   * Each call cancels the pending timer before starting a new one, so the tip hides second seconds
   * after the latest call: showing with 5 at t=0 and again with 5 at t=3 hides it at t=8, not t=5.
   */
  @Override public void showNewOrderTip(int second) {
    cardTip.setVisibility(View.VISIBLE);
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
    // Observable.timer emits off the main thread, so observeOn moves the hide onto it before the
    // view is touched; errors are only logged.
    mSubscription = Observable.timer(second, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
      cardTip.setVisibility(View.GONE);
    }, KLog::e);
  }

  @Override public void hideKeyBoard() {
    InputMethodManager imm =
        (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
  }

  @Override public void startConfirm(int feeType, String tradeId) {
    ConfirmFeeActivity.Companion.start(getContext(), feeType, mainOrderUuid, tradeId);
  }

  @Override public void showPayment(double payment, String tradeId) {
    new PaymentSheet(getContext())
        .setPrice(payment)
        .setOrderUuid(tradeId)
        .setOnPayListener(new PaymentSheet.OnPayListener() {
          // payType 1 parses source as JSON into WxpayInfo for WeChat Pay, 2 passes source as the
          // Alipay order string, 3 reloads the details, and any other type is ignored.
          @Override public void paySuccess(int payType, String source) {
            switch (payType) {
              case 1:  //微信支付
                startWechat(JSON.parseObject(source, WxpayInfo.class));
                break;
              case 2:  //支付宝支付
                startAlipay(source);
                break;
              case 3:
                mPresenter.getListDetails();
                break;
            }
          }

          @Override public void payFailed(String msg) {
            toast(msg);
          }
        })
        .show();
  }

  private void startAlipay(String sign) {
    AlipayUtils.getInstance(getContext()).pay(sign);
  }

  private void startWechat(WxpayInfo info) {
    WxPayUtils.getInstance(getContext()).pay(info);
  }

  /**
   * Read by the activity's onBackPressed to decide whether to leave.
   */
  public boolean isBackVisibility() {
    return mHeadView.getLeftView().getVisibility() == View.VISIBLE;
  }

  @Override public void resetBtnDisplay() {
    mOngoingHolder.resetBtnDisplay();
  }

  @Override public void showReceiptCodeDialog(List<ReceiptCodeEntity> entityList) {
    // Dismissing the previous dialog keeps only one on screen, and the field then points at the
    // new one.
    if (mReceiptCodeDialog != null) {
      mReceiptCodeDialog.dismiss();
    }
    mReceiptCodeDialog = new ReceiptCodeDialog(getContext(), entityList).setItemSaveListener(
        (orderUuid1, code, position) -> mPresenter.confirmReceiptCode(orderUuid1, code));
    mReceiptCodeDialog.builder().show();
  }

  @Override public void refreshOrder(List<ReceiptCodeEntity> entityList) {
    mReceiptCodeDialog.refresh(entityList);
  }

  @Override public void errorCode() {
    mReceiptCodeDialog.errorCode();
  }

  @Override public void changeSequenceSuccess() {
    mOngoingHolder.changeSuccess();
  }

  @Override public void afterSequenceChange() {
    mOngoingHolder.afterSequenceChange();
  }

  /**
   * Only the ongoing holder tracks a newly added passenger; in other states the id is dropped.
   */
  @Override public void selectNewPas(String uuid) {
    switch (mJoinState) {
      case ARRANGE:     //等待调度
      case TO_BE_PAID:  //到终点
      case ON_GOING:    //行程进行中
        mOngoingHolder.setNewAddPasId(uuid);
        break;
      default:
        break;
    }
  }

  /**
   * 显示乘客聚合点
   */
  @Override public void showPasPoints(DetailPasListEntity info) {
    // Maps the main join status to an event code: 400 posts 3001, 410 posts 3002, 500 posts 3003,
    // 540 and 600 both post 3004, and any other status posts nothing.
    int mainJoinStatus = info.getMainJoinStatus();
    switch (mainJoinStatus) {
      case 400:
        EventBus.getDefault()
            .post(new MapEvent(3001, info, mHeadView.getHeight()));
        break;
      case 410:
        EventBus.getDefault()
            .post(new MapEvent(3002, info, mHeadView.getHeight()));
        break;
      case 500:
        EventBus.getDefault()
            .post(new MapEvent(3003, info, mHeadView.getHeight()));
        break;
      case 540:
      case 600:
        EventBus.getDefault()
            .post(new MapEvent(3004, info, mHeadView.getHeight()));
        break;
      default:
        break;
    }
  }
}
