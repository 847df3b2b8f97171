/*
 * Defines the two sides of the queue detail screen. The presenter fetches cities and queue lines
 * and pushes them to the view, and the view asks the presenter to reload the queue for its
 * selected city.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import com.ellaria.gechuan.driver.common.i.IBasePresenter;
import com.ellaria.gechuan.driver.common.i.IBaseView;
import com.ellaria.gechuan.driver.module.vo.LineCityVO;
import com.ellaria.gechuan.driver.module.vo.LineListVO;

import java.util.List;

public interface CarpoolQueueDetailContract {
  interface View extends IBaseView<Presenter> {
    void seDataCarpoolLineCityList(List<LineCityVO> carpoolLineCityList);

    void setDataCarpoolLineList(List<LineListVO> lineListVOList);

    void updataCarpoolLineList();

    void setLoadingText();
  }

  interface Presenter extends IBasePresenter {

    /**
     * Must be paired with onDestory; between the two calls the presenter receives queue update
     * events.
     */
    void onCreate();

    void onDestory();

    void reqCarpoolLineCity();

    void reqCarpoolgetLineList(String cityId);

    String getDriUuid();
  }
}
