package com.ellaria.gechuan.driver.module.order.complain;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.ComplainVO;

import java.util.List;

/**
 * 投诉乘客
 */
public interface OrderComplainContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 可选的投诉原因
         */
        void showComplainMsg(List<ComplainVO> selectList);

        /**
         * 投诉提交成功
         *
         * @param tagCode 所选投诉原因的标识
         * @param content 投诉原因
         */
        void complainSuccess(String tagCode, String content);

        /**
         * 该订单已投诉过
         *
         * @param tagCode     投诉单标识
         * @param content     投诉原因
         * @param dealContent 处理结果
         * @param isDealing   是否仍在处理中
         */
        void complained(String tagCode, String content, String dealContent, boolean isDealing);
    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        /**
         * 查询该订单是否已投诉
         */
        void reqIsComplain();

        /**
         * 获取投诉原因
         */
        void reqComplainMsg();

        /**
         * 提交投诉
         *
         * @param content 投诉原因
         * @param type    是否同意调取行程录音（1 同意，0 不同意）
         */
        void submitComplain(String content, int type);
    }
}
