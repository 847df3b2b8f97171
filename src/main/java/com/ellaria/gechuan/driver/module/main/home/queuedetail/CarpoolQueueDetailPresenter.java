/*
 * Loads the data for the queue detail screen and pushes it to the view. reqCarpoolLineCity sends
 * the driver's stored position, turns each returned item into a LineCityVO and delivers the whole
 * list at once. reqCarpoolgetLineList does the same for one city's queue after showing a loading
 * text. Requests are added to mSubscriptions from BasePresenter, and errors go to
 * showNetworkError. Between onCreate and onDestory it listens on the default EventBus and reloads
 * the queue whenever an UpdataQueuelListEvent arrives.
 */
package com.ellaria.gechuan.driver.module.main.home.queuedetail;

import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.UpdataQueuelListEvent;
import com.ellaria.gechuan.driver.module.vo.LineCityVO;
import com.ellaria.gechuan.driver.module.vo.LineListVO;
import com.ellaria.gechuan.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolQueueDetailPresenter extends BasePresenter
    implements CarpoolQueueDetailContract.Presenter {

  private final CarpoolQueueDetailContract.View mView;

  private final UserRepository mUserRepository;

  private final CarpoolRepository mCarpoolRepository;

  @Inject public CarpoolQueueDetailPresenter(CarpoolQueueDetailContract.View view,
      CarpoolRepository carpoolRepository, UserRepository userRepository) {
    mView = view;
    mUserRepository = userRepository;
    mCarpoolRepository = carpoolRepository;
  }

  @Override public void subscribe() {
    super.subscribe();
  }

  @Override public void unsubscribe() {
    super.unsubscribe();
  }

  @Override public void onCreate() {
    EventBus.getDefault().register(this);
  }

  @Override public void onDestory() {
    EventBus.getDefault().unregister(this);
  }

  @Override public void reqCarpoolLineCity() {
    // Latitude and longitude come from two separate getLatLng calls.
    mSubscriptions.add(mCarpoolRepository.reqCarpoolLineCity(mUserRepository.getLatLng().latitude,
        mUserRepository.getLatLng().longitude)
        .flatMapIterable(lineCityDTOList -> lineCityDTOList)
        .map(LineCityVO::createFrom)
        .toList()
        .compose(RxUtil.applySchedulers())
        .subscribe(mView::seDataCarpoolLineCityList,
            throwable -> showNetworkError(throwable, mView, mUserRepository)));
  }

  @Override public void reqCarpoolgetLineList(String cityId) {
    mView.setLoadingText();
    mSubscriptions.add(mCarpoolRepository.reqCarpoolgetLineList(cityId)
        .flatMapIterable(carpoolLineListDriDTOList -> carpoolLineListDriDTOList)
        .map(LineListVO::createFrom)
        .toList()
        .compose(RxUtil.applySchedulers())
        .subscribe(mView::setDataCarpoolLineList,
            throwable -> showNetworkError(throwable, mView, mUserRepository)));
  }

  /**
   * MAIN thread mode lets the view update its widgets directly. The reload uses whatever city the
   * view has selected at that moment.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void updataQueueList(UpdataQueuelListEvent event) {
    mView.updataCarpoolLineList();
  }

  /**
   * The fragment passes this to its adapter to highlight the driver's own row.
   */
  @Override public String getDriUuid() {
    return mUserRepository.getLocalDriverUuid();
  }
}
