/*
 * Loads message pages from UserRepository, converts each entry with MessageVO::createFrom and
 * hands the list to the view; it also deletes all messages and updates one message's status.
 * nowPage tracks the next page for load-more: refresh fetches page 1 and then sets it to 2, and
 * each completed load-more advances it by one.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {
    private final MessageContract.View mView;
    private final UserRepository mUserRepository;
    /**
     * Next page to request; it starts at 1, so a load-more before any refresh asks for the first
     * page.
     */
    private int nowPage = 1;


    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository repository) {
        mView = view;
        mUserRepository = repository;
    }


    @Override
    public void refresh() {
        // Always requests page 1. flatMapIterable and toList take the response list apart, convert
        // each item and gather them back into one list. doAfterTerminate sets nowPage to 2 after
        // success or error alike.
        mSubscriptions.add(
                mUserRepository.getMsgList(1, 2)
                        .flatMapIterable(x -> x)
                        .map(MessageVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> nowPage = 2)
                        .subscribe(
                                messageList -> mView.setList(messageList),
                                e -> showNetworkError(e, R.string.network_error, mView)
                        )
        );
    }

    @Override
    public void loadMore() {
        // Example: after a refresh nowPage is 2, so the first load-more asks for page 2 and, once
        // that completes, nowPage becomes 3. doOnCompleted skips the increment on error, so a
        // failed page is requested again next time.
        mSubscriptions.add(
                mUserRepository.getMsgList(nowPage, 2)
                        .flatMapIterable(x -> x)
                        .map(MessageVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnCompleted(() -> nowPage++)
                        .subscribe(
                                messageList -> mView.appendList(messageList),
                                e -> showNetworkError(e, R.string.network_error, mView)
                        )
        );
    }

    @Override
    public void deleteAll() {
        // A loading view is shown on subscribe and hidden after success or error; on failure the
        // repository is also passed to the error handler.
        mUserRepository.deleteAll()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(
                        s -> mView.deleteSuccess(),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)
                );
    }

    @Override
    public void updateMsg(String uuid, int msgStatus) {
        // Errors are only logged; updateSuccess is not called, so no read event is posted and the
        // marker stays.
        mUserRepository.updateMsg(uuid, msgStatus)
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        (msg) -> mView.updateSuccess(),
                        e -> KLog.e(e)
                );

    }
}
