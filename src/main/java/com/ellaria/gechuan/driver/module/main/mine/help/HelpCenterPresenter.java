/*
 * Loads FAQs from the user repository for the help-center view, and reads the service phone number
 * from the config repository. Results, errors and loading state all go back through the view it
 * was built with.
 */
package com.ellaria.gechuan.driver.module.main.mine.help;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.FaqVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {
    UserRepository mUserRepository;
    HelpCenterContract.View mView;
    private final ConfigRepository mConfigRepository;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository,
                               HelpCenterContract.View view, ConfigRepository configRepository) {
        mUserRepository = userRepository;
        mView = view;
        mConfigRepository = configRepository;
    }

    @Override
    public void reqFAQs() {
        // Each emitted list is flattened, each item is converted with FaqVO.createFrom, and the
        // items are collected back into one list, so the view gets a single showFAQs call. For
        // example, a list of three raw items arrives as one list of three FaqVOs. The loading view
        // shows on subscribe and hides after either success or error, and errors go to
        // showNetworkError with the network_error string.
        mUserRepository.getProblems()
            .flatMapIterable(it -> it)
            .map(FaqVO::createFrom)
            .toList()
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(() -> mView.showLoadingView(false))
            .doAfterTerminate(() -> mView.hideLoadingView())
            .subscribe(
                list -> {
                    mView.showFAQs(list);
                },
                e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)
            );
    }

    @Override
    public String getServiceTel() {
        // The value is read from the repository on every call; nothing is stored in the presenter.
        return mConfigRepository.getServiceTel();
    }
}
