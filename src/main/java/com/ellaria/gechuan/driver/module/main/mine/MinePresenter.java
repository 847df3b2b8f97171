/*
 * Loads driver profile info for the mine screen and picks the invitation settings that match the
 * current driver type, then pushes both to the injected view. subscribe fetches the user info
 * asynchronously, maps it to a MineVO and hands it to the view, while the sidebar invite config is
 * read synchronously from the config repository on every call. getInvite fetches a separate govern
 * value on an IO thread and delivers it on the main thread. Every request made here is added to
 * the inherited mSubscriptions.
 */
package com.ellaria.gechuan.driver.module.main.mine;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.MineVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    private final MineContract.View mView;

    private final UserRepository mUserRepository;

    private final ConfigRepository mConfigRepository;

    @Inject
    MinePresenter(MineContract.View view, UserRepository userRepository, ConfigRepository configRepository) {
        super();
        mView = view;
        mUserRepository = userRepository;

        mConfigRepository = configRepository;
    }


    @Override
    public void subscribe() {
        // The user-info request runs only while the inherited mFirstSubscribe flag is set; the
        // invite config below is reapplied on each subscribe.
        if (mFirstSubscribe) {
            mSubscriptions.add(
                    mUserRepository.getUserInfo()
                            .map(MineVO::createFrom)
                            .compose(RxUtil.applySchedulers())
                            .subscribe(
                                    mView::showDriverInfo,
                                    e -> {
                                        // Failures go to the shared base handler with a generic
                                        // network error message.
                                        showNetworkError(e, R.string.network_error, mView, mUserRepository);
                                    }
                            )
            );
        }

        ConfigValueEntity.SidebarBean sidebarBean = mConfigRepository.getSideBarConfig();

        // This is the value for driver types other than 1 to 4, so the view then receives this
        // empty bean instead of null.
        ConfigValueEntity.SidebarBean.InviteBean bean = new ConfigValueEntity.SidebarBean.InviteBean();

        // Driver type selects the sidebar entry: 1 taxi, 2 special, 3 join, 4 express; for
        // example, type 3 sends sidebarBean.getJoin() to the view.
        switch (AppConfig.getDriverType()) {
            case 1:
                bean = sidebarBean.getTaxi();
                break;
            case 2:
                bean = sidebarBean.getSpecial();
                break;
            case 3:
                bean = sidebarBean.getJoin();
                break;
            case 4:
                bean = sidebarBean.getExpress();
                break;
        }

        mView.getInvitation(bean);
    }

    @Override

    public void unsubscribe() {
        super.unsubscribe();

    }

    @Override
    public void getInvite() {
        // Unlike subscribe, scheduling is set inline: the work runs on the IO scheduler, the
        // result arrives on the Android main thread, and errors are only logged.
        mSubscriptions.add(mConfigRepository.getGovern()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::setMessageLogo, KLog::e));
    }
}
