/*
 * Drives the carpool order detail screen: it loads the passenger list for the main order, shows
 * state on the view, and moves the selected passenger's join status along a fixed chain of codes.
 * subscribe registers for event bus events and calls getListDetails, which stores the result in
 * mOrderListInfo and calls updateView. setMainOrderUuid must therefore run before subscribe,
 * because the requests here use mMainOrderUuid. switchBtnStatus maps the current passenger's
 * status to a position type and calls stateChange, which sends a location message built by
 * uploadText together with the status from nextJoinStatus. Order events reload the list, and
 * location events are passed on to the map with the loaded list.
 */
package com.ellaria.gechuan.driver.module.order.detail.carpool;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.BasePresenter;
import com.ellaria.gechuan.driver.config.JoinState;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.entity.DetailPasListEntity;
import com.ellaria.gechuan.driver.data.entity.SequenceEntity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.module.fee.confirm.ConfirmFeeActivity;
import com.ellaria.gechuan.driver.socket.SocketPushContent;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolOrderDetailPresenter extends BasePresenter implements CarpoolOrderDetailContract.Presenter {

    private final CarpoolOrderDetailContract.View mView;
    private final UserRepository mUserRepository;
    private final CarpoolRepository mCarpoolRepository;
    private final ConfigRepository mConfigRepository;
    private final AMapManager mAMapManager;

    /**
     * Only the 510 branch of switchBtnStatus reads this, passing it to the fee confirmation screen
     * alongside mMainOrderUuid.
     */
    private String mOrderUuid;

    @Inject
    CarpoolOrderDetailPresenter(CarpoolOrderDetailContract.View view,
                                UserRepository userRepository,
                                CarpoolRepository carpoolRepository,
                                ConfigRepository configRepository,
                                AMapManager mAMapManager) {
        this.mView=view;
        this.mUserRepository=userRepository;
        this.mCarpoolRepository=carpoolRepository;
        this.mConfigRepository = configRepository;
        this.mAMapManager = mAMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Paired with unregister in unsubscribe, so onOrderEvent and onMapEvent receive events
        // only between the two calls. EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
        getListDetails();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return this.mOrderUuid;
    }

    @Override
    public void switchBtnStatus(String checkLabelIds) {
        // A missing passenger, status 0 or status 520 stops here with a toast, before any request
        // is made.
        if (mCurrentPas == null
                || mCurrentPas.getJoinStatus() == 0
                || 520 == mCurrentPas.getJoinStatus()
        ) {
            mView.toast("订单状态异常");
            return;
        }
        int status = mCurrentPas.getJoinStatus();
        // Statuses 100 and 400 both send SJCF. For example, status 410 sends SJDD, and stateChange
        // asks for 420 through nextJoinStatus. Status 510 opens fee confirmation without a
        // request, and any other status, such as 430, does nothing.
        switch (status) {
            case 100:
            case 400:
                stateChange("SJCF", checkLabelIds);
                break;

            case 410:
                stateChange("SJDD", checkLabelIds);
                break;

            case 420:
                stateChange("CKSC", checkLabelIds);
                break;

            case 500:
                stateChange("CKXC", checkLabelIds);
                break;

            case 510:
                ConfirmFeeActivity.Companion.start(mView.getContext(),
                        510, mMainOrderUuid, mOrderUuid);
                break;
        }
    }

    @Override
    public void stateChange(String positionType, String checkLabelIds) {
        // The same coordinates go into the JSON text and into the separate latitude and longitude
        // arguments.
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());
        // uploadText also reads mCurrentPas and mOrderListInfo, so a list must already have been
        // loaded.
        String uploadText = uploadText(1, latLng, positionType);
        int joinStatus = nextJoinStatus(mCurrentPas.getJoinStatus());
        mCarpoolRepository.stateChange(mMainOrderUuid, mCurrentPas.getOrderUuid(),
                joinStatus, checkLabelIds, latLng.latitude, latLng.longitude,
                uploadText, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(orderListInfo -> {
                    // Replaces mCurrentPas with the refreshed entry that has the same order uuid,
                    // so the checks below see the new status. If no entry matches, the old object
                    // stays.
                    for (DetailPasListEntity.ListPasInfoBean item : orderListInfo.getOrderInfoList()) {
                        if (item.getOrderUuid().equals(mCurrentPas.getOrderUuid()))
                            mCurrentPas = item;
                    }
                })
                .subscribe(
                        orderListInfo -> {
                            // When the refreshed passenger is at 510, the status and uuid go to
                            // startConfirm. Otherwise the new list is stored and redrawn, and the
                            // selection is cleared with an empty uuid.
                            if (mCurrentPas.getJoinStatus() == 510) {
                                mView.startConfirm(mCurrentPas.getJoinStatus(), mCurrentPas.getOrderUuid());
                            } else {
                                mOrderListInfo = orderListInfo;
                                updateView(orderListInfo);
                                mView.selectNewPas("");
                                if (!TextUtils.isEmpty(checkLabelIds))
                                    mView.hideKeyBoard();
                            }
                        },
                        throwable -> {
                            // Error code 105001 fetches all receipt codes for the dialog, and
                            // other RequestErrors are shown as a toast. Other failures show
                            // nothing, but every failure resets the button.
                            if (throwable instanceof RequestError) {
                                RequestError requestError = (RequestError) throwable;
                                if (requestError.getErrCode() == 105001) {
                                    getAllReceiptCode();
                                } else {
                                    mView.toast(throwable.getMessage());
                                }
                            }
                            mView.resetBtnDisplay();
                        });
    }

    @Override
    public void getListDetails() {
        // The loading view is shown on subscribe and hidden after success or error. Errors are
        // only logged, which leaves the previous mOrderListInfo in place.
        mSubscriptions.add(mCarpoolRepository.getOrderDetailList(mMainOrderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(orderListInfo -> {
                    mOrderListInfo = orderListInfo;
                    updateView(orderListInfo);
                }, KLog::e));
    }

    /**
     * Used by the initial load and by successful state changes. Fences are posted only when the
     * fence list is non-null and non-empty.
     */
    private void updateView(DetailPasListEntity data) {
        checkStatus(data);
        mView.setOrderInfo(data);
        List<DetailPasListEntity.ElectricFenceInfo> list = data.getWayfenceInfoList();
        if (list != null && !list.isEmpty())
            setFence(data.getWayfenceInfoList());
    }

    /**
     * 检查状态，刷新状态按钮
     */
    private void checkStatus(DetailPasListEntity orderListInfo) {
        // A main join status of 0 shows a toast and skips the refresh. Otherwise the close status
        // and join status together choose the JoinState passed to showViewType.
        if (orderListInfo == null) return;
        if (orderListInfo.getMainJoinStatus() == 0) {
            mView.toast("订单状态异常");
            return;
        }
        JoinState state = JoinState.Companion.getType(orderListInfo.getMainCloseStatus(), orderListInfo.getMainJoinStatus());
        mView.showViewType(state);
    }

    /**
     * 去电子围栏
     */
    private void setFence(List<DetailPasListEntity.ElectricFenceInfo> wayfenceInfoList) {
        // Fence type 0 posts event 3050 with the radius and the centre. Any other type posts 3051
        // with the fence points.
        for (DetailPasListEntity.ElectricFenceInfo wayfenceInfo : wayfenceInfoList) {
            if (wayfenceInfo.getFenceType() == 0) {
                LatLng latLng = new LatLng(wayfenceInfo.getCentreLat(), wayfenceInfo.getCentreLng());
                EventBus.getDefault().post(new MapEvent(3050,
                        wayfenceInfo.getRadius(), latLng));
            }else {
                EventBus.getDefault().post(new MapEvent(3051,
                        wayfenceInfo.getPoints()));
            }
        }
    }

    @Override
    public LatLng getCurrentLatLng() {
        return mUserRepository.getLatLng();
    }

    @Override
    public String getServiceTel() {
        return mConfigRepository.getServiceTel();
    }

    @Override
    public void getAllReceiptCode() {
        // flatMapIterable followed by toList gathers the items back into one List, which
        // showReceiptCodeDialog receives once. Failures are only logged.
        mCarpoolRepository.getAllReceiptCode(mMainOrderUuid)
                .flatMapIterable(list -> list)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showReceiptCodeDialog, KLog::e);
    }

    @Override
    public void confirmReceiptCode(String uuid, String code) {
        // On success the receipt codes are fetched again and passed to refreshOrder. A failed
        // confirm calls errorCode, while a failed follow-up fetch is only logged.
        mCarpoolRepository.confirmReceiptCode(uuid, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mCarpoolRepository.getAllReceiptCode(mMainOrderUuid)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mView::refreshOrder, KLog::e);
                }, e -> {
                    mView.errorCode();
                });
    }


    /**
     * Set by setMainOrderUuid. Every repository call here uses it, and event 6000 is matched
     * against it.
     */
    private String mMainOrderUuid;
    /**
     * Read only by setClickPas.
     */
    private int mMainStatus;
    private DetailPasListEntity mOrderListInfo;
    /**
     * The passenger that switchBtnStatus and stateChange act on. It is set by setActivePas, by
     * setClickPas once mMainStatus is 500 or more, and after each successful stateChange.
     */
    private DetailPasListEntity.ListPasInfoBean mCurrentPas;
    private int mActivePosition;

    @Override
    public void setMainOrderUuid(String uuid, int status) {
        this.mMainOrderUuid = uuid;
    }

    @Override
    public void setMainOrderStatus(int status) {
        this.mMainStatus = status;
    }

    @Override
    public void setActivePas(DetailPasListEntity.ListPasInfoBean pasListBean) {
        mCurrentPas = pasListBean;
    }

    @Override
    public DetailPasListEntity.ListPasInfoBean getActivePas() {
        return mCurrentPas;
    }

    /**
     * The last clicked passenger, whose numbers callPassenger uses.
     */
    private DetailPasListEntity.ListPasInfoBean mClickPas;

    @Override
    public void setClickPas(DetailPasListEntity.ListPasInfoBean pas) {
        mClickPas = pas;
        // A click always updates mClickPas, but it changes the acting passenger only from main
        // status 500 upward. For example, at 500 the click selects it; at 420 mCurrentPas is left
        // as it was.
        if (mMainStatus >= 500) {
            mCurrentPas = pas;
        }
    }

    @Override
    public void setActivePosition(int position) {
        mActivePosition = position;
    }

    @Override
    public int getActivePosition() {
        return mActivePosition;
    }

    @Override
    public void sequenceChange(List<DetailPasListEntity.ListPasInfoBean> lists) {
        // Positions are numbered from 1 in list order, so uuids A, B, C are sent as sequences 1,
        // 2, 3. A null or empty list still sends an empty list.
        List<SequenceEntity> sequences = new ArrayList<>();
        if (lists!=null && lists.size() > 0
        ) {
            for (int i = 0; i < lists.size(); i++) {
                SequenceEntity sequenceEntity = new SequenceEntity();
                sequenceEntity.setHandleSequence(i + 1);
                sequenceEntity.setOrderUuid(lists.get(i).getOrderUuid());
                sequenceEntity.setMainOrderUuid(mMainOrderUuid);
                sequences.add(sequenceEntity);
            }
        }
        // afterSequenceChange runs after both success and error. Errors go to showNetworkError
        // with the network_error string.
        mCarpoolRepository.sequenceChange(sequences)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(mView::afterSequenceChange)
                .subscribe(s -> mView.changeSequenceSuccess(),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView));
    }

    private int mClosePosition;
    @Override
    public void setClosePosition(int position) {
        mClosePosition = position;
    }

    @Override
    public int getClosePosition() {
        return mClosePosition;
    }

    @Override
    public void callPassenger() {
        // Does nothing until setClickPas has run. Type module 3 dials the passenger's mobile
        // directly; any other type offers the sender and receiver numbers in a dialog.
        if (mClickPas != null) {
            if (mClickPas.getTypeModule() == 3) {
                PhoneUtils.skip(mView.getContext(), mClickPas.getPassengerMobile());
            } else {
                mView.mobileSelectDialog(mClickPas.getSenderMobile(), mClickPas.getReceiverMobile());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            // 2001 and 2005 select the pushed order, reload the list and show tip 3. A null
            // payload ends the handler.
            case 2001:
            case 2005:
                if (event.obj1 == null) return;
                SocketPushContent content = (SocketPushContent) event.obj1;
                mView.selectNewPas(content.data.orderUuid);
                getListDetails();
                mView.showNewOrderTip(3);
                break;
            // 6000 reloads only when obj2 names this main order.
            case 6000:
                if (event.obj2 != null) {
                    String orderUuid = (String) event.obj2;
                    if (orderUuid.equals(mMainOrderUuid)) {
                        getListDetails();
                    }
                }
                break;
            // 2003 speaks the pushed report through the fragment's activity, which needs mView to
            // be a Fragment, and then reloads.
            case 2003:
                SocketPushContent voiceMsg = (SocketPushContent) event.obj1;
                if (voiceMsg == null) return;
                SpeechUtil.speech(((Fragment) mView).getActivity(),
                        voiceMsg.data.report);
                getListDetails();
                break;
            // 2002, 2004 and 3004 reload and speak only when the pushed order is in the loaded
            // list. The break stops at the first match, so this happens once per event. Before any
            // list is loaded, the event is dropped.
            case 2002:
            case 2004:
            case 3004:
                if (event.obj1 == null || mOrderListInfo == null) return;
                SocketPushContent orderCancel = (SocketPushContent) event.obj1;
                List<DetailPasListEntity.ListPasInfoBean> ll = mOrderListInfo.getOrderInfoList();
                for (int i = 0; i < ll.size(); i++) {
                    if (orderCancel.data.orderUuid.equals(ll.get(i).getOrderUuid())) {
                        getListDetails();
                        SpeechUtil.speech(((Fragment) mView).getContext(),
                                orderCancel.data.report);
                        break;
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Event 205 carries a location and is posted again as 3011 together with the loaded list.
        // It is dropped until a list exists.
        if (event.type == 205) {
            if (event.obj1 == null || mOrderListInfo == null) return;
            AMapLocation aMapLocation = (AMapLocation) event.obj1;
            EventBus.getDefault().post(new MapEvent(3011, aMapLocation, mOrderListInfo));
        }
    }

    /**
     * Serialises one location message as JSON for stateChange. It needs mCurrentPas,
     * mOrderListInfo and a last location from mAMapManager, and the bizStatus and position type
     * come from the caller.
     */
    public String uploadText(int bizStatus, LatLng latLng, String positionType) {
        AMapLocation aMapLocation = mAMapManager.getLastLocation();
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setDriverType(AppConfig.getDriverType());
        uploadLocationMessage.setOrderUuid(mCurrentPas.getOrderUuid());
        uploadLocationMessage.setAreaCode(aMapLocation.getAdCode());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        // Distance is always sent as 0.0.
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setAngle(aMapLocation.getBearing());
        uploadLocationMessage.setSpeed(aMapLocation.getSpeed());
        uploadLocationMessage.setElevation(aMapLocation.getAltitude());
        uploadLocationMessage.setAccuracy(aMapLocation.getAccuracy());
        uploadLocationMessage.setCarModelType(mUserRepository.getCarLevelType());
        // The client uuid and the driver uuid both carry the local driver uuid.
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, as text, serves as the location uuid.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        uploadLocationMessage.setMainJoinStatus(mOrderListInfo.getMainJoinStatus());
        uploadLocationMessage.setMainOrderUuid(mMainOrderUuid);
        // Sends the next status, the same value stateChange passes to the repository. For example,
        // 420 is sent as 430.
        uploadLocationMessage.setJoinStatus(nextJoinStatus(mCurrentPas.getJoinStatus()));
        return JSON.toJSONString(uploadLocationMessage);
    }

    /**
     * Follows the chain 100 or 400 to 410, then 420, 430, 500 and 600. Any other input, including
     * 510 and 600, returns 0.
     */
    private int nextJoinStatus(int joinStatus) {
        switch (joinStatus) {
            case 100:
            case 400:
                return 410;

            case 410:
                return 420;

            case 420:
                return 430;

            case 430:
                return 500;

            case 500:
                return 600;
        }
        return 0;
    }
}
