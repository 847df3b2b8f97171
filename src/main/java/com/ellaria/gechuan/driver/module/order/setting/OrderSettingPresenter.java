/*
 * Holds the order-listening settings being edited in one OrderListenerEntity and syncs them with
 * DutyRepository. On the first subscribe it loads the saved settings and pushes them to the view;
 * on later subscribes it copies the cached same-way address into the entity. View callbacks change
 * the entity or the chosen start and end times, which stay TimeVO objects until reqSaveRemindType
 * turns them into timestamp strings and sends the whole entity.
 */
package com.ellaria.gechuan.driver.module.order.setting;

import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.driver.data.entity.OrderListenerEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.vo.AddressVO;
import com.ellaria.gechuan.driver.module.vo.TimeVO;
import com.ellaria.gechuan.driver.widget.select.TimeDialog;

import java.util.Calendar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {
    private final OrderSettingContract.View mView;
    private final DutyRepository mDutyRepository;
    private final UserRepository mUserRepository;
    private final ConfigRepository configRepository;


    /**
     * Chosen appointment window; null means unset, and only these, not the entity's appointTime
     * fields, decide what is saved.
     */
    private TimeVO mStartVO;
    private TimeVO mEndVO;
    /**
     * Starts empty so switch and address updates have a target before the load returns; the load
     * then replaces it whole.
     */
    private OrderListenerEntity mEntity = new OrderListenerEntity();

    @Inject
    OrderSettingPresenter(OrderSettingContract.View view, DutyRepository dutyRepository, UserRepository userRepository, ConfigRepository configRepository) {
        this.mView = view;
        this.mDutyRepository = dutyRepository;
        this.mUserRepository = userRepository;
        this.configRepository = configRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // mFirstSubscribe is inherited from BasePresenter; when it is false the server load is
        // skipped and only the cached address is applied.
        if (mFirstSubscribe) {
            mDutyRepository.getRemindType()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        mEntity = entity;
                        setRemindType();
                    }, error -> showNetworkError(error, R.string.network_error, mView, mUserRepository));
        } else {
            AddressVO address = getAddress();
            if (address != null) {
                mView.changeAddress(address.getAddress());
                mEntity.sameWayAddress = address.getAddress();
                mEntity.sameWayLat = address.getLat();
                mEntity.sameWayLng = address.getLng();

            }
        }
    }

    private void setRemindType() {
        int remindType = mEntity.getRemindType();
        int position = getRelatedPosition(remindType);
        mView.setSsConfigPosition(position);
        mView.setAppointTimeDisplay(remindType);

        mStartVO = TimeVO.createFrom(mEntity.getStartTime());
        mEndVO = TimeVO.createFrom(mEntity.getEndTime());

        long currentTime = System.currentTimeMillis();

        // A saved time already in the past is dropped and shown as empty, so the form never
        // reopens with an expired window.
        if (mStartVO != null && currentTime > mStartVO.timeStamp) {
            mStartVO = null;
        }
        if (mEndVO != null && currentTime > mEndVO.timeStamp) {
            mEndVO = null;
        }
        mView.changeStart(mStartVO == null ? "" : mStartVO.getStrTime());
        mView.changeEnd(mEndVO == null ? "" : mEndVO.getStrTime());

        mView.showRemindType(mEntity);
        mView.changeAddress(mEntity.sameWayAddress);
        mView.setRemainingTimes(mEntity.sameWayResNum);
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        return configRepository.cloudOrderRemind();
    }

    /**
     * Updates only the entity; the slider has already moved, so only the tag rows need refreshing.
     */
    @Override
    public void selectRemindType(int remindType) {
        mEntity.remindType = remindType;
        mView.setAppointTimeDisplay(mEntity.remindType);
    }

    @Override
    public void selectStart() {
        new TimeDialog(mView.getContext(),
                (dialog, time) -> {
                    dialog.dismiss();

                    mStartVO = time;
                    mView.changeStart(mStartVO.getStrTime());

                    // Picking a start at or after the current end clears the end; e.g. start 10:00
                    // with end 09:30, or both 10:00, empties the end field.
                    if (mEndVO != null && mEndVO.timeStamp <= mStartVO.timeStamp) {
                        mEndVO = null;
                        mView.changeEnd("");
                    }
                })
                .setSelectTime(mStartVO)
                .builder()
                .show();
    }

    @Override
    public void selectEnd() {

        //加一个时间校验
        Calendar calendar = Calendar.getInstance();
        // Today plus two days is the latest allowed start date, so a start today, tomorrow or the
        // day after passes.
        calendar.add(Calendar.DATE, 2);

        TimeVO maxTimeTimeVO = TimeVO.createFrom(calendar.getTimeInMillis());

        // Only the start time is checked; with no start chosen the end dialog opens
        // unconditionally.
        if (!isMatchCondition(mStartVO, maxTimeTimeVO)) {
            mView.toast("预约设置时间只能在3天内");
            return;
        }

        new TimeDialog(mView.getContext(),
                (dialog, time) -> {
                    dialog.dismiss();
                    mEndVO = time;
                    mView.changeEnd(mEndVO.getStrTime());
                }).setStartTime(mStartVO)
                .setSelectTime(mEndVO)
                .builder()
                .show();
    }

    /**
     * 筛选：开始日期不能晚于允许的最晚日期，且小时不能大于等于23时
     */
    private boolean isMatchCondition(TimeVO startTime, TimeVO endTimeMax) {
        boolean flag = true;
        if (startTime == null) {
            return flag;
        }
        // year*10000+month*100+day makes integer order match calendar order, since month and day
        // stay below 100; time of day is ignored, so any hour on the last allowed day passes this
        // test.
        int startDate = startTime.year * 10000 + startTime.month * 100 + startTime.day;
        int maxDate = endTimeMax.year * 10000 + endTimeMax.month * 100 + endTimeMax.day;
        if (startDate > maxDate) {
            flag = false;

        } else if (startTime.hour >= 23) {

            flag = false;
        }
        return flag;
    }

    @Override
    public void clearStart() {
        mStartVO = null;
        // The appointTime fields are rewritten from mStartVO and mEndVO on save anyway, so
        // clearing the VO is what matters.
        mEntity.appointTimeStart = null;
    }

    @Override
    public void clearEnd() {
        mEndVO = null;
        mEntity.appointTimeEnd = null;
    }

    @Override
    public void reqSaveRemindType() {
        String start = mStartVO == null ? "" : String.valueOf(mStartVO.timeStamp);
        String end = mEndVO == null ? "" : String.valueOf(mEndVO.timeStamp);

        mEntity.appointTimeStart = start;
        mEntity.appointTimeEnd = end;
        mEntity.sameWayResNum = null;

        // Runs on the io scheduler with results on the main thread; the loading view shows on
        // subscribe and is hidden after both success and error.
        mDutyRepository.saveRemindType(mEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(
                        entity -> mView.saveRemindTypeSuccess(),
                        error -> showNetworkError(error, R.string.network_error, mView, mUserRepository)
                );
    }

    /**
     * The three switch setters store 1 for on and 0 for off; nothing is sent until
     * reqSaveRemindType.
     */
    @Override
    public void switchListen(int isListen) {
        mEntity.listenDown = isListen;

    }

    @Override
    public void switchWay(int isWay) {
        mEntity.sameWayModel = isWay;
    }

    @Override
    public void switchStation(int isStation) {
        mEntity.rejectStationOrder = isStation;
    }

    @Override
    public AddressVO getAddress() {
        return mDutyRepository.getCacheAddress();
    }

    /**
     * 提醒类型对应的滑块位置
     */
    private int getRelatedPosition(int remindType) {
        // Inverse of the fragment's slider mapping for types 2 and 3; type 4 and any unknown type
        // get positions 2 and 3.
        if (remindType == 2) {
            return 0;
        } else if (remindType == 3) {
            return 1;
        } else if (remindType == 4) {
            return 2;
        } else {
            return 3;
        }
    }


}
