/*
 * Loads the carpool pool through CarpoolRepository in pages of ten and sends each result to the
 * view on the main thread. mNowPage starts at 1 and resetPage sets it back to 1. Every page that
 * comes back moves it on by one.
 */
package com.ellaria.gechuan.driver.module.order.carpoolpool;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolPoolPresenter extends BasePresenter implements CarpoolPoolContract.Presenter {
    private final CarpoolPoolContract.View mView;
    private final CarpoolRepository mCarpoolRepository;
    private int mNowPage = 1;

    @Inject
    CarpoolPoolPresenter(CarpoolPoolContract.View view, CarpoolRepository carpoolRepository) {
        mView = view;
        mCarpoolRepository = carpoolRepository;
    }

    @Override
    public void subscribe() {
        resetPage();
        refresh();
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void resetPage() {
        mNowPage = 1;
    }

    @Override
    public void refresh() {
        mCarpoolRepository.getPoolInfo(mNowPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable("empty pool")))
                .doOnNext(result -> mNowPage++)
                .subscribe(result -> mView.setCarpoolList(result), KLog::e);
    }
}
