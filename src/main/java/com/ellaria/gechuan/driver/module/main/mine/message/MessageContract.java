/*
 * Defines the two sides of the message screen: the presenter loads pages, clears all messages and
 * updates one message's status, while the view receives full or appended lists and the delete and
 * update outcomes.
 */
package com.ellaria.gechuan.driver.module.main.mine.message;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.MessageVO;

import java.util.List;

public interface MessageContract {
    interface View extends IBaseView<Presenter> {
        void setList(List<MessageVO> messageList);

        void appendList(List<MessageVO> messageList);

        void deleteSuccess();

        void deleteFail(int code, String message);

        void updateSuccess();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        void deleteAll();

        void updateMsg(String uuid, int status);
    }
}
