/*
 * Renders one row per passenger order in a trip's task list and moves each order through its
 * join-status steps. onBind fills in the texts and click handlers, and for open orders
 * setOrderStatus picks which of the status button, slide control, call icon and navigation icon
 * show. Sliding calls switchBtnStatus, which maps the current status to a position type for
 * stateChange. stateChange builds a location payload with uploadText, sends the next status from
 * nextJoinStatus, and on success asks the presenter to reload the list. The view fields are
 * reassigned on every bind and shared by these methods, so they refer to the row bound most
 * recently.
 */
package com.ellaria.gechuan.driver.module.task;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.api.DriverV2Api;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.RetrofitUtil;
import com.ellaria.gechuan.driver.config.JoinState;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.entity.TaskEntity;
import com.ellaria.gechuan.driver.module.fee.confirm.ConfirmFeeActivity;
import com.ellaria.gechuan.driver.module.heatmap.MapNavigationActivity;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;
import com.ellaria.gechuan.driver.widget.TaskSlideView;
import com.ellaria.gechuan.utils.DateUtil;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.utils.SP;
import com.ellaria.gechuan.utils.ToastUtil;
import com.ellaria.gechuan.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskListAdapter extends RefreshAdapter<TaskEntity> {

    /**
     * May be null; every call through it is guarded by a null check.
     */
    private final TaskListPresenter taskListPresenter;
    private Button btnStatus;
    private ImageView ivCall;
    private ImageView ivGPS;
    private TaskSlideView slideView;
    /**
     * Stays true only when every order passed to the constructor had a join status of at least
     * 430, and an empty list leaves it true. It gates the slide control and the navigation icon at
     * steps 430 and 500.
     */
    private boolean isAllPassengerJoinPick = true;
    /**
     * Holds the order UUIDs whose fee confirmation screen has already been opened. Repeated binds
     * of a 510 row therefore open that screen once per adapter instance.
     */
    private final Set<String> confirmFeeStartedOrders = new HashSet<>();

    public TaskListAdapter(Context context, List<TaskEntity> list, TaskListPresenter taskListPresenter) {
        // The adapter starts with an empty list. The given list is read only to set
        // isAllPassengerJoinPick.
        super(context, new ArrayList<>(), R.layout.item_task_list);
        this.taskListPresenter = taskListPresenter;
        for (TaskEntity taskEntity : list) {
            if (taskEntity.getJoinStatus() < 430) {
                isAllPassengerJoinPick = false;
                break;
            }
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TaskEntity item) {
        btnStatus = holder.getView(R.id.btn_pay_status);
        ivCall = holder.getView(R.id.iv_call);
        ivGPS = holder.getView(R.id.iv_gps);
        slideView = holder.getView(R.id.slide_view);
        String passengerMobile = "";
        // Only an 11-character mobile number gets a masked label, built from characters 7 to 10.
        // For example, 12345678901 becomes 尾号8901, and any other length leaves the label empty.
        if (!TextUtils.isEmpty(item.getPassengerMobile()) && item.getPassengerMobile().length() == 11) {
            passengerMobile = "尾号" + item.getPassengerMobile().subSequence(7, 11);
        }

        String time = DateUtil.formatDate(new Date(item.getDeparTime()), "HH:mm");
        holder.setText(R.id.tv_start, item.getOriginAddress())
                .setText(R.id.tv_end, item.getDestAddress())
                .setText(R.id.tv_passenger, passengerMobile)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_passengers, "乘客数量: " + item.getPassengerNum() + "人");
        ivCall.setOnClickListener(v -> PhoneUtils.skip(getContext(), item.getPassengerMobile()));


        ivGPS.setOnClickListener(v -> {
            // Statuses above 410 route from the pickup point to the destination. At 410 or below,
            // the route runs from the device's last known location to the pickup point.
            if (item.getJoinStatus() > 410) {
                MapNavigationActivity.start(getContext(),
                        new NaviLatLng(item.getOriginLat(), item.getOriginLng()),
                        new NaviLatLng(item.getDestLat(), item.getDestLng()));
            } else {
                AMapManager aMapManager = new AMapManager(getContext());
                MapNavigationActivity.start(getContext(),
                        new NaviLatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude()),
                        new NaviLatLng(item.getOriginLat(), item.getOriginLng()));
            }
        });


        // Close status 0 is treated as an open order; any other value gets the cancelled styling
        // below.
        if (item.getCloseStatus() == 0) {
            JoinState type = JoinState.Companion.getType(item.getCloseStatus(), item.getJoinStatus());
            ivCall.setEnabled(true);
            slideView.setVisible(View.VISIBLE);
            btnStatus.setVisibility(View.GONE);
            ivCall.setImageResource(R.drawable.order_icon_call);
            // setOrderStatus sets the navigation icon again for every status it handles except
            // 510, so this value survives only for 510 and unlisted statuses.
            ivGPS.setVisibility(type == JoinState.ON_GOING ? View.INVISIBLE : View.VISIBLE);
            slideView.setOnSlideListener(() -> {
                // At 520 the slide opens the payment dialog instead of advancing the status. Every
                // other status goes through switchBtnStatus.
                if (item.getJoinStatus() == 520) {
                    if (taskListPresenter != null) {
                        taskListPresenter.showPayDialog(item.getOrderFare(), item.getOrderUuid());
                    }
                } else {
                    // Re-reads the slide view from this row's holder, so switchBtnStatus resets
                    // the control of the row that was slid rather than the row bound last.
                    slideView = holder.getView(R.id.slide_view);
                    switchBtnStatus(item);
                }
            });
            // 设置状态
            setOrderStatus(item);
        } else {
            // 订单已取消
            btnStatus.setVisibility(View.VISIBLE);
            slideView.setVisible(View.GONE);
            ivCall.setEnabled(false);
            ivCall.setImageResource(R.drawable.cancel_icon_call);
        }

    }

    private void setOrderStatus(TaskEntity item) {
        String passengerMobile = item.getPassengerMobile();
        String passengerMobileLast = passengerMobile != null && passengerMobile.length() >= 4
                ? passengerMobile.substring(passengerMobile.length() - 4) : "";
        String statusText;
        if (item.getCloseStatus() == 1) {
            // 已关闭
            ivGPS.setVisibility(View.GONE);
            slideView.setVisibility(View.GONE);
            btnStatus.setVisibility(View.VISIBLE);
            btnStatus.setBackgroundResource(R.drawable.bg_4c555c_4_radius);
            btnStatus.setTextColor(Color.parseColor("#B9B9BC"));
            btnStatus.setText("已取消");
        } else {
            // 正常流转
            switch (item.getJoinStatus()) {
                case 400: //司机出发(行程开始)
                    statusText = "行程开始";
                    ivGPS.setVisibility(View.GONE);
                    ivCall.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);
                    btnStatus.setVisibility(View.GONE);
                    slideView.setContent(statusText);
                    break;
                case 410://到达乘客尾号上车地点
                    statusText = "到达乘客尾号" + passengerMobileLast + "上车地点";
                    ivGPS.setVisibility(View.VISIBLE);
                    ivCall.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);
                    btnStatus.setVisibility(View.GONE);
                    slideView.setContent(statusText);
                    break;
                case 420:
                    statusText = "乘客尾号" + passengerMobileLast + "已上车";
                    ivGPS.setVisibility(View.INVISIBLE);
                    ivCall.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);
                    btnStatus.setVisibility(View.GONE);
                    slideView.setContent(statusText);
                    break;
                case 430://乘客已到达目的地
                case 500:
                    statusText = "乘客尾号" + passengerMobileLast + "已到达目的地";
                    ivCall.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);
                    btnStatus.setVisibility(View.GONE);
                    slideView.setContent(statusText);
                    // If any order had not reached 430 when the adapter was built, the arrival
                    // slide is disabled and the navigation icon is hidden.
                    slideView.setEnable(isAllPassengerJoinPick);
                    ivGPS.setVisibility(isAllPassengerJoinPick ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 510://司机确认费用
                    slideView.setVisibility(View.GONE);
                    btnStatus.setText("确认账单");
                    btnStatus.setVisibility(View.VISIBLE);
                    btnStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    btnStatus.setBackgroundResource(R.drawable.bg_00b975_4_radius);
                    // Set.add returns false for a UUID already present, so the confirmation screen
                    // starts only the first time this order is bound at 510. String.valueOf turns
                    // a null UUID into the text null, so such orders are also tracked.
                    if (confirmFeeStartedOrders.add(String.valueOf(item.getOrderUuid()))) {
                        ConfirmFeeActivity.Companion.start(mContext, 510, item.getMainOrderUuid(), item.getOrderUuid());
                    }
                    break;
                case 520://乘客支付中
                    // The placeholder words are replaced with the label and the fare. For a fare
                    // of 25.5, the markup yields 去支付 in white followed by ¥25.5元 in yellow.
                    statusText = "<font color=#ffffff>passenger</font><font color=#FFD500>unPayTotal</font>";

                    statusText = statusText.replace("passenger", "去支付").replace("unPayTotal", "¥" + item.getOrderFare() + "元");

                    ivGPS.setVisibility(View.INVISIBLE);
                    btnStatus.setVisibility(View.GONE);
                    slideView.setVisibility(View.VISIBLE);
                    slideView.setContent(statusText);
                    break;
                case 530://待乘客支付(去支付+欠款)
                case 600://已完成
                case 700://已评价
                    // The three final statuses share the button styling. Only 530 carries font
                    // markup, which Html.fromHtml turns into colored spans; 600 and 700 show plain
                    // text.
                    if (item.getJoinStatus() == 530) {
                        statusText = "<font color=#ffffff>passenger</font><font color=#FFD500>unPayTotal</font>";

                        statusText = statusText.replace("passenger", "待乘客尾号" + passengerMobileLast + "支付").replace("unPayTotal", "¥" + item.getOrderFare() + "元");
                    } else if (item.getJoinStatus() == 600) {
                        statusText = "已完成";
                    } else {
                        statusText = "已评价";
                    }
                    slideView.setVisibility(View.GONE);
                    ivGPS.setVisibility(View.INVISIBLE);
                    ivCall.setVisibility(View.INVISIBLE);
                    btnStatus.setVisibility(View.VISIBLE);
                    btnStatus.setText(Html.fromHtml(statusText));
                    btnStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    btnStatus.setBackgroundResource(R.drawable.bg_00b975_4_radius);
                    break;

            }
        }
        // Posts the item on the default EventBus under the tag update_title each time an open
        // row's status is applied, so subscribers see every such bind.
        EventBus.getDefault().post(item, "update_title");
    }

    /**
     * Status 100 is handled like 400. Any status not listed sends nothing but still resets the
     * slide control.
     */
    public void switchBtnStatus(TaskEntity data) {
        // 正常流转
        switch (data.getJoinStatus()) {
            case 100:
            case 400: //司机出发(行程开始)
                stateChange("SJCF", data);
                break;
            case 410://到达乘客尾号上车地点
                stateChange("SJDD", data);
                break;
            case 420://乘客已上车
                stateChange("CKSC", data);
                break;
            case 430:
            case 500:
                stateChange("CKXC", data);
                break;
        }
        // Runs right after the request is started, not after it completes, so the control returns
        // to its start position whatever the server replies.
        slideView.resetView();

    }


    /**
     * The driver position comes from the last location of new AMapManager instances. The
     * joinStatus sent is the next step from nextJoinStatus, so 410 is sent as 420. receiptCode is
     * sent empty and taskModel as 2.
     */
    public void stateChange(String positionType, TaskEntity taskEntity) {
        LatLng latLng = new LatLng(new AMapManager(getContext()).getLastLocation().getLatitude(), new AMapManager(getContext()).getLastLocation().getLongitude());
        String uploadText = uploadText(1, latLng, positionType, taskEntity);
        int newJoinStatus = nextJoinStatus(taskEntity.getJoinStatus());
        JSONObject params = new JSONObject();
        params.put("mainOrderUuid", taskEntity.getMainOrderUuid());
        params.put("orderUuid", taskEntity.getOrderUuid());
        params.put("joinStatus", newJoinStatus);
        params.put("receiptCode", "");
        params.put("driverLat", latLng.latitude);
        params.put("driverLng", latLng.longitude);
        params.put("uploadText", uploadText);
        params.put("taskModel", 2);
        // The request runs on the IO scheduler and its result is handled on the main thread. On
        // success the whole task list for the main order is reloaded. On failure only a toast is
        // shown, and the row keeps its old status.
        RetrofitUtil.getService(DriverV2Api.class, ApiConfig.getDriverV2Api(), new SP(getContext()))
                .stateChange(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (taskListPresenter != null) {
                taskListPresenter.getTaskList(taskEntity.getMainOrderUuid());
            }
        }, throwable -> {
            ToastUtil.getInstance().toast("出现异常，请重试");

        });
    }

    /**
     * Serializes a location message to JSON. Latitude and longitude come from latLng, while
     * bearing, speed, altitude, accuracy and area code come from a separate last-location read.
     * mainJoinStatus carries the current status and joinStatus the next one. Distance is always 0,
     * and the location UUID is the current time in milliseconds as text.
     */
    public String uploadText(int bizStatus, LatLng latLng, String positionType, TaskEntity taskEntity) {
        AMapLocation aMapLocation = new AMapManager(getContext()).getLastLocation();
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setDriverType(AppConfig.getDriverType());
        uploadLocationMessage.setAreaCode(aMapLocation.getAdCode());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setAngle((double) aMapLocation.getBearing());
        uploadLocationMessage.setSpeed((double) aMapLocation.getSpeed());
        uploadLocationMessage.setElevation(aMapLocation.getAltitude());
        uploadLocationMessage.setAccuracy((double) aMapLocation.getAccuracy());
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        uploadLocationMessage.setMainJoinStatus(taskEntity.getJoinStatus());
        uploadLocationMessage.setMainOrderUuid(taskEntity.getMainOrderUuid());
        uploadLocationMessage.setJoinStatus(nextJoinStatus(taskEntity.getJoinStatus()));
        return JSON.toJSONString(uploadLocationMessage);
    }

    /**
     * Maps each status to the one after it: 100 and 400 go to 410, 410 to 420, 420 to 430, 430 to
     * 500, and 500 to 600. Any other status yields 0, which callers send as is.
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
            default:
                return 0;
        }
    }

}
