/*
 * Loads paged bills for the bill screen. Both methods call the user repository with a page number
 * and the view's filters, map the response through BillVO.createFrom, apply the shared scheduler
 * transform and deliver the result to the view. The two methods share the page field: refresh
 * resets it and loadMore advances it. Errors go to the base presenter's network error handling.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet.bill;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.BillVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

/**
 * <pre>
 *     @description    : 账单
 * </pre>
 */
public class BillPresenter extends BasePresenter implements BillContract.Presenter {
    private UserRepository mUserRepository;
    private BillContract.View mView;
    private int page = 1;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void refresh(int dateType, String start, String end, String type) {
        // refresh always asks for page 1. After the stream ends, whether it succeeds or fails,
        // page becomes 2. So a refresh followed by two successful loadMore calls requests pages 1,
        // 2 and 3.
        page = 1;
        mUserRepository.reqBills(page, dateType, start, end, type)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> page = 2)
                .subscribe(billVO -> {
                            mView.setList(billVO);
                        },
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }

    @Override
    public void loadMore(int dateType, String start, String end, String type) {
        mUserRepository.reqBills(page, dateType, start, end, type)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(billVO -> {
                            // page advances only on success, so a failed loadMore asks for the
                            // same page again next time.
                            page++;
                            mView.appendList(billVO);
                        },
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }
}
