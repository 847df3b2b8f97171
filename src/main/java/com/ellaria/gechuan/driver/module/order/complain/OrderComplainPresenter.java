/*
 * Drives the complaint screen. The first subscribe asks whether the order already has a complaint;
 * an existing one is shown with its result and dealing flag, otherwise the reason list is loaded
 * and cached. submitComplain sends the chosen text and the recording-consent type, and on success
 * reports the text together with the id looked up from the cached reasons. Requests run through
 * RxUtil.applySchedulers and are added to mSubscriptions, and errors go to showNetworkError.
 */
package com.ellaria.gechuan.driver.module.order.complain;

import android.text.TextUtils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.ComplainVO;
import com.ellaria.gechuan.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 投诉乘客：先查询订单是否已投诉，已投诉则展示投诉及处理结果，否则展示可选的投诉原因
 */
public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    /** 投诉单已处理完成的标记 */
    private static final int STATUS_DEALT = 1;

    private final OrderComplainContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;

    private String mOrderUuid;
    /**
     * Filled by reqComplainMsg and searched by tagCodeOf, so it stays empty until the reasons have
     * loaded.
     */
    private final List<ComplainVO> mComplainList = new ArrayList<>();

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view,
                                  OrderRepository orderRepository,
                                  UserRepository userRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The check runs only when the base class's mFirstSubscribe flag is set.
        if (mFirstSubscribe) {
            reqIsComplain();
        }
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void reqIsComplain() {
        mSubscriptions.add(mOrderRepository.isComplain(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(entity -> {
                    // No record, or a record with no text, counts as not yet complained and falls
                    // through to loading the reasons.
                    if (entity == null || TextUtils.isEmpty(entity.contents)) {
                        reqComplainMsg();
                        return;
                    }
                    // Any status other than 1, including null, counts as still dealing. For
                    // example, status 0 gives isDealing true and status 1 gives false.
                    boolean isDealing = entity.status == null || entity.status != STATUS_DEALT;
                    mView.complained(entity.uuid, entity.contents, entity.result, isDealing);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void reqComplainMsg() {
        mSubscriptions.add(mUserRepository.reqComplainMsg()
                .flatMapIterable(l -> l)
                .map(ComplainVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                    // The list is replaced rather than appended to, so a repeat load leaves no
                    // duplicates.
                    mComplainList.clear();
                    mComplainList.addAll(list);
                    mView.showComplainMsg(list);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void submitComplain(String content, int type) {
        // Empty or null text stops here, before any request is made.
        if (TextUtils.isEmpty(content)) {
            mView.toast("请选择投诉原因");
            return;
        }
        mSubscriptions.add(mOrderRepository.complainOrder(mOrderUuid, content, type)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(result -> mView.complainSuccess(tagCodeOf(content), content),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    /**
     * 投诉原因对应的标识
     */
    private String tagCodeOf(String content) {
        for (ComplainVO vo : mComplainList) {
            if (content.equals(vo.tagName)) {
                return vo.uuid;
            }
        }
        // With no match, as when the reasons were never loaded, the result is null, and
        // complainSuccess receives that as its tagCode.
        return null;
    }
}
