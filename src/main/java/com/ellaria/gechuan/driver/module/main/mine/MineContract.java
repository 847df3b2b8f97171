/*
 * Declares the profile screen's contract. The view gets callbacks for driver info, the
 * unread-message badge and invitation settings. On top of IBasePresenter, the presenter adds a
 * single getInvite request.
 */
package com.ellaria.gechuan.driver.module.main.mine;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.GovernEntity;
import com.ellaria.gechuan.driver.module.vo.MineVO;

public interface MineContract {

    interface View extends IBaseView<Presenter> {

        void showDriverInfo(MineVO mineVO);

        void setMessageLogo(GovernEntity governEntity);

        void getInvitation(ConfigValueEntity.SidebarBean.InviteBean inviteBean);

    }

    interface Presenter extends IBasePresenter {


        void getInvite();
    }

}
