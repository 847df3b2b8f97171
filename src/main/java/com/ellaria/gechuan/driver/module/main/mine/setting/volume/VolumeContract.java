/*
 * Contract between the volume screen and its presenter. The view adds nothing beyond IBaseView.
 * The presenter exposes a stored choice between system volume and a fixed volume, plus a stored
 * size for each.
 */
package com.ellaria.gechuan.driver.module.main.mine.setting.volume;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;

public interface VolumeContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void setVolumeType(boolean isImmobilizationVolum);

        boolean isImmobilizationVolum();

        void setImmobilizationVolumeSize(int size);

        int getImmobilizationVolumeSize();

        void setSystemVolumeSize(int size);


        int getSystemVolumeSize();
    }
}
