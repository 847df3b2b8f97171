/*
 * Loads the driver's wallet data for the view and answers withdrawal and rule config queries.
 * reqDriverInfo maps user info into a wallet value object and hands it to the view, or reports a
 * network error. The withdrawal methods read the sidebar config section chosen by the current
 * driver type: 1 taxi, 2 special, 3 join, 4 express.
 */
package com.ellaria.gechuan.driver.module.main.mine.wallet;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.MyWalletVO;
import com.ellaria.gechuan.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的钱包Presenter.
 */
public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {

    private MyWalletContract.View mView;

    private final UserRepository mUserRepository;

    private final ConfigRepository mConfigRepository;

    /**
     * Receives the view from the wallet module plus both repositories; the view is held for the
     * presenter's lifetime.
     */
    @Inject
    public MyWalletPresenter(MyWalletContract.View view, UserRepository userRepository, ConfigRepository repository) {
        mView = view;
        mUserRepository = userRepository;
        mConfigRepository = repository;
    }

    @Override
    public void reqDriverInfo() {
        mUserRepository.refreshUserInfo();
        // Each call starts a new subscription after asking for a refresh; success goes through
        // MyWalletVO.createFrom to showDriverInfo, and any error goes to showNetworkError with the
        // network error string.
        mUserRepository.getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(myWalletVO -> mView.showDriverInfo(myWalletVO),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository));
    }

    @Override
    public String getRuleExplain() {
        return mConfigRepository.getRuleExplain();
    }

    @Override
    public boolean isDriverWithdrawal() {
        // Read before the switch, then picked by driver type; a type outside 1 to 4 leaves the
        // result false, which hides withdrawal in the fragment.
        ConfigValueEntity.SidebarBean sideBarConfig = mConfigRepository.getSideBarConfig();
        boolean driverWithdrawal = false;
        int type = AppConfig.getDriverType();
        switch (type) {
            case 2:
                driverWithdrawal = sideBarConfig.getSpecial().isDriverWithdrawal();
                break;
            case 3:
                driverWithdrawal = sideBarConfig.getJoin().isDriverWithdrawal();
                break;
            case 4:
                driverWithdrawal = sideBarConfig.getExpress().isDriverWithdrawal();
                break;
            case 1:
                driverWithdrawal = sideBarConfig.getTaxi().isDriverWithdrawal();
                break;
        }
        return driverWithdrawal;
    }

    @Override
    public List<Integer> getWithdrawalPeriod() {
        // Starts from an empty bean, so a driver type outside 1 to 4 returns whatever period a
        // default-constructed bean holds.
        ConfigValueEntity.SidebarBean.InviteBean bean = new ConfigValueEntity.SidebarBean.InviteBean();
        int type = AppConfig.getDriverType();
        switch (type) {
            case 2:
                bean = mConfigRepository.getSideBarConfig().getSpecial();
                break;
            case 3:
                bean = mConfigRepository.getSideBarConfig().getJoin();
                break;
            case 4:
                bean = mConfigRepository.getSideBarConfig().getExpress();
                break;
            case 1:
                bean = mConfigRepository.getSideBarConfig().getTaxi();
                break;
        }
        return bean.getWithdrawalPeriod();
    }
}
