/*
 * Passes every volume setting read and write straight to UserRepository, so the stored type and
 * sizes outlive this screen and this class keeps no state of its own. VolumeFragment calls it on
 * row clicks and seek bar changes.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import javax.inject.Inject;

public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter{
    private UserRepository mUserRepository;
    private VolumeContract.View mView;

    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        this.mUserRepository = userRepository;
        this.mView = view;
    }
    @Override
    public void setVolumeType(boolean isImmobilizationVolum) {
        // true selects the fixed volume and false the system volume, matching the two row clicks
        // in VolumeFragment.
        mUserRepository.setVolumeType(isImmobilizationVolum);
    }

    @Override
    public boolean isImmobilizationVolum() {
        return mUserRepository.isImmobilizationVolum();
    }

    @Override
    public void setImmobilizationVolumeSize(int size) {
        mUserRepository.setImmobilizationVolumeSize(size);
    }

    @Override
    public int getImmobilizationVolumeSize() {
        return mUserRepository.getImmobilizationVolumeSize();
    }

    @Override
    public void setSystemVolumeSize(int size) {
        mUserRepository.setSystemVolumeSize(size);
    }

    @Override
    public int getSystemVolumeSize() {
        return mUserRepository.getSystemVolumeSize();
    }
}
