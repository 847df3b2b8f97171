/*
 * Loads heat-map points for a location and vehicle type from the user repository and hands them to
 * the view for drawing. It then picks the matching info card from the stored home configuration.
 */
package com.ellaria.gechuan.driver.module.heatmap;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HeatMapPresenter extends BasePresenter implements HeatMapContract.Presenter {

  private final HeatMapContract.View mView;

  private UserRepository mUserRepository;
  private final ConfigRepository mConfigRepository;

  @Inject public HeatMapPresenter(HeatMapContract.View view, UserRepository userRepository, ConfigRepository configRepository) {
    mView = view;
    mUserRepository = userRepository;
    mConfigRepository = configRepository;
  }

  @Override public void getNearByPoint(String lat, String lng, int type) {
    // The request runs on the IO scheduler and its result is delivered on the main thread, because
    // the view is updated in the callback.
    mUserRepository.getNearByPoint(lat, lng, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(heatMapInfoEntity -> {
          // A null or empty result takes the no-argument draw path; either way the card is
          // refreshed for the same type. An error goes only to the log and leaves the card
          // unchanged.
          if (heatMapInfoEntity != null && heatMapInfoEntity.getCoordinates().size() > 0) {
            mView.drawHeatMap(heatMapInfoEntity);
            getCardInfo(type);
          } else {
            mView.drawHeatMap();
            getCardInfo(type);
          }
        }, KLog::e);
  }

  @Override public void getCardInfo(int type) {
    // The card comes from configuration, not from the heat-map response, so it is shown even when
    // no points were returned.
    ConfigValueEntity.HomeBean.HeatMapBean bean = mConfigRepository.getHomeConfig().getHeatMap();
    KLog.e(JSON.toJSONString(bean));
    KLog.e(type);
    ConfigValueEntity.HomeBean.HeatMapBean.CardBean beanCard;
    // 1: taxi, 2: special car, 4: express; anything else shows the combined card
    switch (type) {
      case 1:
        beanCard = bean.getTaxi();
        break;
      case 2:
        beanCard = bean.getSpecial();
        break;
      case 4:
        beanCard = bean.getExpress();
        break;
      default:
        beanCard = bean.getAll();
        break;
    }
    mView.setCardInfo(beanCard);
  }
}
