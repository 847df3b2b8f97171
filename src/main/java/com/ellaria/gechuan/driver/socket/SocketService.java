/*
 * Runs as an Android foreground service that keeps a WebSocket session to the host given to
 * setWebSocket, logs the driver in over it and uploads location fixes while turning server pushes
 * into app events. Fixes arrive in onLocationChanged and are cached in fields. The Handler loop in
 * timeRunnable fires every 15 seconds and either uploads through the socket client or reconnects,
 * then refreshes the foreground notification text. Commands arrive in onSocketEvent as SocketEvent
 * objects on the main thread and change the shared order state (orderUuid, bizStatus, mUpload,
 * isTimingSend) that later uploads read. The inner SocketClient parses each frame with fastjson
 * and turns push op codes into EventBus events, plus system notifications and speech when
 * ScreenUtil reports a locked screen or background state.
 */
package com.ellaria.gechuan.driver.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppConfig;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.entity.UploadOrderEntity;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.MapEvent;
import com.ellaria.gechuan.driver.event.MsgEvent;
import com.ellaria.gechuan.driver.event.NetworkEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.event.UserEvent;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.ellaria.gechuan.driver.module.main.mine.wallet.MyWalletActivity;
import com.ellaria.gechuan.driver.module.order.detail.OrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.ellaria.gechuan.driver.module.order.popup.OrderPopupActivity;
import com.ellaria.gechuan.driver.module.vo.MessageVO;
import com.ellaria.gechuan.driver.module.web.H5Activity;
import com.ellaria.gechuan.driver.oss.RecordUtils;
import com.ellaria.gechuan.driver.socket.message.GetLocationOrderMessage;
import com.ellaria.gechuan.driver.socket.message.GetLocationOrderResponseMessage;
import com.ellaria.gechuan.driver.socket.message.HeartBeatMessage;
import com.ellaria.gechuan.driver.socket.message.LoginMessage;
import com.ellaria.gechuan.driver.socket.message.LoginResponseMessage;
import com.ellaria.gechuan.driver.socket.message.PushMessage;
import com.ellaria.gechuan.driver.socket.message.PushResponseMessage;
import com.ellaria.gechuan.driver.socket.message.UploadLocationMessage;
import com.ellaria.gechuan.driver.socket.message.UploadLocationResponseMessage;
import com.ellaria.gechuan.driver.socket.message.base.Message;
import com.ellaria.gechuan.driver.util.ScreenUtil;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.utils.RxUtil;
import com.ellaria.gechuan.utils.TypeUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Implements AMapLocationListener so that the location client from startLocation calls
 * onLocationChanged on this instance with each fix or failure.
 */
public class SocketService extends Service implements AMapLocationListener {

    /**
     * Static so a caller can hand it over before the service instance exists; it is set by
     * startService(context, listener), called on every onStartCommand, and cleared in onDestroy.
     */
    private static ServiceReadyListener mListener;
    /**
     * socket 地址
     */
    private static String sHost = "";

    /**
     * dagger 注入
     */
    @Inject
    AMapManager mAMapManager;
    /**
     * Injected fields stay null until Application.getAppComponent().inject(this) runs in onCreate,
     * so nothing may touch them before that.
     */
    @Inject
    UserRepository mUserRepository;
    /**
     * Used only by the 2000 push branch, which reads its ignore list to decide whether to show a
     * locked-screen notification.
     */
    @Inject
    OrderRepository mOrderRepository;

    /**
     * socket客戶端
     */
    private SocketClient mClient;

    /**
     * 定位管理器
     */
    public AMapLocationClient mLocationClient;

    /**
     * 当前点，上一个点，上传的订单信息，时间戳，车型，角度，高度，速度
     */
    private LatLng mCurrentPoint, mLastPoint;
    /**
     * Set by SocketEvent 102 and 104 and cleared by 103; while it is non-null, its passenger id,
     * mileage, upload time and accuracy replace the computed values in each timed upload.
     */
    private UploadOrderEntity mUpload;
    /**
     * Wall-clock time of the last successful fix; it is turned into a string and sent as the
     * location uuid, so two uploads made without a new fix in between carry the same uuid.
     */
    private long mTimeStamp;
    /**
     * Copied from the user info fetched in onOpen and sent as the car model type in every upload.
     */
    private int mCarLevelType;
    /**
     * Bearing, altitude and speed of the last successful fix; a failed fix leaves the previous
     * values in place.
     */
    private float angle;
    private double elevation;
    private float speed;

    /**
     * Filled from user info in onOpen and cleared by disconnect; uploadLocationByTiming returns
     * null while it is null, so no timed location goes out before login data is known.
     */
    private String clientUuid;
    /**
     * Kept so SocketEvent 1 can compare it with a freshly fetched token and reconnect only when it
     * changed.
     */
    private String token;
    /**
     * Reset to 0 on each good fix and incremented on each failed one; timeRunnable switches its
     * notification text once it reaches 60.
     */
    private int mLocationFailCount = 0;
    /**
     * Incremented on a failed login response and on each socket close, reset by a successful
     * login; timeRunnable uses 60 as its threshold for the offline text.
     */
    private int mSocketFailCount = 0;

    /**
     * 定时发送位置信息
     */
    private boolean isTimingSend = true;

    /**
     * A Handler made with no Looper argument binds to the thread that constructs the service, so
     * timeRunnable runs on the main thread alongside onSocketEvent.
     */
    private Handler handler = new Handler();
    /**
     * Self-rescheduling tick: each run does one upload or reconnect attempt and then posts itself
     * again 15 seconds later.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears any other queued copy first, so only one pending tick can exist even when
            // connect has already posted one.
            handler.removeCallbacks(timeRunnable);
            // isSocketLogin only becomes true after a successful LOGIN_RESPONSE, so an open but
            // not yet logged-in socket takes the reconnect branch.
            if (mClient != null && mClient.isSocketLogin) {
                mClient.upload();
                // Text choice: a fail count of 0 shows the listening or off-duty text by
                // isTimingSend, 1 to 59 shows the relocating text, and 60 or more shows the
                // stopped-taking-orders text.
                if (mLocationFailCount == 0) {
                    if (isTimingSend) {
                        setNotification("听单中，订单马上就来");
                    } else {
                        setNotification("您已收车，点击出车开始听单");
                    }
                } else if (mLocationFailCount < 60) {
                    setNotification("定位失败，正在重新定位......");
                } else {
                    setNotification("多次定位失败，已停止接单，请检测定位服务。");
                }
            } else {
                // connect removes pending ticks and posts one 5 seconds away; the post below adds
                // a 15 second one, but the 5 second tick clears it when it runs, so after a
                // reconnect the next tick comes in 5 seconds.
                connect();
                if (mSocketFailCount < 60) {
                    setNotification("连接失败，正在重连......");
                } else {
                    setNotification("服务器多次连接失败，已经离线，请检查网络");
                }
            }
            // Rearms the loop; removeTimer is the only thing that stops it.
            handler.postDelayed(timeRunnable, 15 * 1000);
        }
    };

    /**
     * Order id and business status sent with every timed upload; pushes that assign an order set
     * bizStatus to 1 and pushes that end one reset it to 3 with a null orderUuid.
     */
    private String orderUuid = null;
    private String driverUuid = null;
    private int bizStatus = 3;
    private String areaCode = null;
    /**
     * Assigned at the end of onCreate and used only by dispatchMessage for the push notifications
     * it raises.
     */
    private NotificationManager mManager;

    /**
     * 初始化
     * @param nHost socket地址
     */
    public static void setWebSocket(String nHost) {
        // Must be called before the first connect, since connect builds its URI from this static
        // value each time.
        sHost = nHost;
    }

    /**
     * 开启服务
     * @param listener 监听
     */
    public static void startService(Context context, ServiceReadyListener listener) {
        // The listener is stored before the start request, so it is in place when onStartCommand
        // runs.
        mListener = listener;
        startService(context);
    }

    public static void startService(Context context) {
        // The same explicit-component intent is used for start and stop, so both address this one
        // service instance.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        context.stopService(intent);
    }

    /**
     * Callback for callers that need to know when the service has received its start command.
     */
    public interface ServiceReadyListener {
        /**
         * 服务已启动
         */
        void onReady();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before anything else so SocketEvents posted during start-up reach
        // onSocketEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Injection must happen before startLocation and the login check below, both of which use
        // injected fields.
        Application.getAppComponent().inject(this);
        startLocation();
        // Only a logged-in user gets a foreground notification here; otherwise the first one comes
        // from a SocketEvent or the timer.
        if (mUserRepository.isLogin()) {
            setNotification("欢迎回来，正在连接服务器......");
        }
        mManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId) {
        // Called on every start command, so a listener may see onReady more than once for one
        // service lifetime.
        if (mListener != null) {
            mListener.onReady();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each call rebuilds the notification and calls startForeground with the fixed id 10000, so
     * the new text replaces the previous status instead of adding a notification.
     */
    private void setNotification(String text) {
        Intent intent = new Intent(this, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent that opens
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = "";
        // Notification channels exist only from Android O onward; on older versions the builder
        // gets an empty channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createChannel();
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .build();
        startForeground(10000, notification);
    }

    /**
     * Creates a low-importance channel whose id and name are both "driver channel" and returns
     * that id for the notification builders.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createChannel() {
        NotificationManager notificationManager =
                (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        String name = "driver channel";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(name, name, importance);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);
        if (notificationManager != null) {
            // Registering a channel id that already exists keeps that channel, so calling this on
            // every notification build does not add channels.
            notificationManager.createNotificationChannel(mChannel);
        } else {
            // Without a NotificationManager the service stops itself, yet the channel id is still
            // returned to the caller.
            stopSelf();
        }
        return name;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops new SocketEvents from reconnecting while the service is being
        // torn down.
        EventBus.getDefault().unregister(this);
        if (mClient != null) {
            mClient.close();
        }
        // Nulling the client makes any later check in the timer or in event handlers see no
        // connection.
        mClient = null;
        // Releases the location client set up in startLocation through the same manager.
        mAMapManager.finishLocation();
        stopForeground(true);
        // Without this a queued tick would still run after destruction and call connect again.
        removeTimer();
        mListener = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the main thread; event.type picks the command, and obj1 to obj3 carry its arguments,
     * whose types each case casts to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            // Type 1: with an open socket, user info is fetched again and the socket is rebuilt
            // only if the token differs, e.g. after logging in with another account; with no open
            // socket it connects at once.
            case 1:
                if (mClient != null && mClient.isOpen()) {
                    mUserRepository.getUserInfo().compose(RxUtil.applySchedulers()).subscribe(
                            entity -> {
                                // token is null until onOpen has stored it, so a request made
                                // during that window also reconnects.
                                if (!entity.token.equals(token)) {
                                    connect();
                                }
                            },
                            KLog::e);
                } else {
                    connect();
                }
                break;
            // Type 105: obj1 must be a Boolean, since unboxing null throws; it turns the timed
            // uploads of non-carpool drivers on or off and updates the notification text to match.
            case 105:
                if (mClient == null) {
                    connect();
                }
                isTimingSend = (boolean)event.obj1;
                if (isTimingSend) {
                    setNotification("听单中，订单马上就来");
                } else {
                    setNotification("您已收车，点击出车开始听单");
                }
                break;
            // Type 101: asks the server for the order's last uploaded location data; the reply
            // arrives as GET_LOCATION_ORDER_RESPONSE in onMessage.
            case 101:
                if (event.obj1 == null) {
                    // return leaves onSocketEvent entirely, not just the switch.
                    return;
                }
                if (mClient != null) {
                    mClient.sendGetLocationOrder((String)event.obj1);
                }
                break;
            // Type 102: stores the override entity and takes its point as the current point; the
            // next good fix in onLocationChanged overwrites that point again.
            case 102:
                if (event.obj1 == null) {
                    return;
                }
                mUpload = (UploadOrderEntity)event.obj1;
                mCurrentPoint = mUpload.currentPoint;
                break;
            // Type 103: drops the override so timed uploads go back to their computed mileage and
            // fields.
            case 103:
                mUpload = null;
                break;
            // Type 104: like 102 but also sends one upload at once; when login data or a valid
            // point is missing, uploadLocationByTiming returns null and sendLocationMessage sends
            // nothing.
            case 104:
               if (event.obj1 == null) {
                   return;
               }
                mUpload = (UploadOrderEntity)event.obj1;
                mCurrentPoint = mUpload.currentPoint;
                if (mClient != null) {
                    mClient.sendLocationMessage(uploadLocationByTiming());
                }
                break;
            // Type 106: obj1 must be an Integer status and obj2 the order id; both go into every
            // later timed upload until a push or another 106 changes them.
            case 106:
                bizStatus = (int)event.obj1;
                orderUuid = (String)event.obj2;
                break;
            // Type 1000 starts a recording with obj1 as path and obj2 as slice, and only when both
            // are present; 1001 stops it.
            case 1000:
                String path = (String)event.obj1;
                String slice = (String)event.obj2;
                if (path != null && slice != null) {
                    RecordUtils.INSTANCE.startRecord(path, slice);
                }
                break;
            case 1001:
                RecordUtils.INSTANCE.stopRecord();
                break;
            // Type 108: sends a single triggered upload carrying the given status, position type
            // and order id, after creating a client if there is none.
            case 108:
                if (mClient == null) {
                    connect();
                }
                int status = (int)event.obj1;
                String positionType = (String)event.obj2;
                String triggerOrderUuid = (String)event.obj3;
                // For "SJSB" the login is sent again if the socket is open, and uploadSuccess is
                // set so the next upload response turns timed sending back on and restores the
                // listening notification.
                if ("SJSB".equals(positionType) && mClient != null) {
                    if (mClient.isOpen()) {
                        mClient.sendLoginMessage();
                    }
                    mClient.uploadSuccess = true;
                    // The position type is replaced with "TEST" before the message is built, so
                    // the uploaded message carries "TEST" rather than "SJSB".
                    positionType = "TEST";
                }
                // For "SJXB" no location is sent; timed sending stops and the off-duty text is
                // shown.
                if ("SJXB".equals(positionType)) {
                    isTimingSend = false;
                    setNotification("您已收车，点击出车开始听单");
                } else {
                    // Same zero-coordinate guard as uploadLocationByTiming, which also keeps
                    // uploadLocationByTrigger from reading a null point.
                    if (mClient != null && mCurrentPoint != null &&
                            mCurrentPoint.latitude != 0.0 && mCurrentPoint.longitude != 0.0) {
                        UploadLocationMessage mess = uploadLocationByTrigger(status, positionType, triggerOrderUuid);
                        mClient.sendLocationMessage(mess);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 连接服务
     */
    private void connect() {
        // If sHost cannot be parsed, the exception fires before the old client is closed, so
        // mClient stays unchanged; the timer is still rearmed below and the next tick tries again.
        try {
            URI uri = new URI(sHost);
            if (mClient != null) {
                mClient.close();
            }
            mClient = new SocketClient(uri);
            // WebSocketClient.connect returns without waiting; onOpen, onMessage and onClose later
            // run on the client's own thread.
            mClient.connect();
            KLog.i("长链接开始链接");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // The first tick after any connect comes 5 seconds later, giving the handshake and login
        // time before the timer checks isSocketLogin.
        removeTimer();
        handler.postDelayed(timeRunnable, 5 * 1000);
    }

    /**
     * 關閉服务
     */
    private void disconnect() {
        // Stops the timer first so no tick can reconnect, then drops the client and the login data
        // so uploads stay blocked until the next onOpen.
        removeTimer();
        if (mClient != null && mClient.isOpen()) {
            mClient.close();
        }
        mClient = null;
        token = null;
        clientUuid = null;
    }

    /**
     * 移除计时器
     */
    private void removeTimer() {
        // Guards the Handler call; the Runnable is assigned at construction, so in practice it is
        // not null here.
        if (timeRunnable != null) {
            handler.removeCallbacks(timeRunnable);
        }
    }

    /**
     * Sends the error text and log to the server and logs either the result or the failure;
     * nothing is returned to the caller.
     */
    private void uploadErrorMsg(String msg, String log) {
        mUserRepository.uploadErrorMsg(msg, log).compose(RxUtil.applySchedulers()).subscribe(KLog::e, KLog::e);
    }

    /**
     * 定位
     */
    public void startLocation() {
        // Only fetches the client from mAMapManager and registers this listener; no start call is
        // made here.
        mLocationClient = mAMapManager.getLocationClient();
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location and a non-zero error code are handled the same way: the fail count goes
        // up and NetworkEvent(4) is posted.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                mLocationFailCount = 0;
                EventBus.getDefault().post(new NetworkEvent(3));
                EventBus.getDefault().post(new MapEvent(205, location));
                // The timestamp is taken only on success, so the location uuid keeps the time of
                // the last good fix.
                mTimeStamp = System.currentTimeMillis();
                mCurrentPoint = new LatLng(location.getLatitude(), location.getLongitude());
                mUserRepository.saveLatLng(mCurrentPoint);
                mUserRepository.saveProvince(location.getProvince());
                String city = location.getCity();
                // Drops one trailing 市 character, so a city reported as "X市" is saved as "X"; a
                // null city is saved as null.
                if (city != null && city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                mUserRepository.saveCity(city);
                angle = location.getBearing();
                elevation = location.getAltitude();
                speed = location.getSpeed();
                areaCode = location.getAdCode();
            } else {
                mLocationFailCount++;
                EventBus.getDefault().post(new NetworkEvent(4));
                KLog.e("定位失败，错误码：" + location.getErrorCode());
            }
        } else {
            mLocationFailCount++;
            EventBus.getDefault().post(new NetworkEvent(4));
            KLog.e("定位失败");
        }
    }

    /**
     * Builds the periodic upload, or returns null when clientUuid or a non-zero point is missing.
     * mileage is the straight-line distance in km to the point of the previous timed upload: 250 m
     * gives 250 / 1000 = 0.25. The first call gives 0.
     */
    public UploadLocationMessage uploadLocationByTiming() {
        if (clientUuid == null || mCurrentPoint == null ||
                mCurrentPoint.latitude == 0.0 || mCurrentPoint.longitude == 0.0) {
            return null;
        }
        double mileage = 0;
        String uuid = "" + mTimeStamp;
        driverUuid = clientUuid;
        int driverType = AppConfig.getDriverType();
        if (mLastPoint != null) {
            // mLastPoint moves forward only here, so the distance covers all movement since the
            // last timed upload, not since the last fix.
            mileage = AMapUtils.calculateLineDistance(mCurrentPoint, mLastPoint) / 1000;
        }
        mLastPoint = mCurrentPoint;
        double latitude = mCurrentPoint.latitude;
        double longitude = mCurrentPoint.longitude;
        UploadLocationMessage message = new UploadLocationMessage(uuid, driverUuid, driverType, mileage,
                latitude, longitude, angle, speed, elevation, areaCode, bizStatus,
                "AUTO");
        // With an override entity present, its mileage replaces the computed distance, and its
        // passenger id, upload time and accuracy are added.
        if (mUpload != null) {
            message.setPassengerUuid(mUpload.passengerUuid);
            message.setMileage(mUpload.mileage);
            message.setUploadTime(mUpload.uploadTime);
            message.setAccuracy(mUpload.accuracy);
        }
        message.setClientUuid(clientUuid);
        message.setOrderUuid(orderUuid);
        message.setCarModelType(mCarLevelType);
        return message;
    }

    /**
     * Builds a one-off upload for SocketEvent 108; the caller must ensure mCurrentPoint is
     * non-null. Distance is fixed at 0.0 and mLastPoint is untouched, so the next timed mileage is
     * not affected.
     */
    private UploadLocationMessage uploadLocationByTrigger(int status, String eventID,
                                                          String orderuuid) {
        String uuid = "" + mTimeStamp;
        driverUuid = clientUuid;
        UploadLocationMessage message = new UploadLocationMessage();
        message.setDriverUuid(driverUuid);
        message.setDriverType(AppConfig.getDriverType());
        message.setLat(mCurrentPoint.latitude);
        message.setLng(mCurrentPoint.longitude);
        message.setDistance(0.0);
        message.setAngle(angle);
        message.setSpeed(speed);
        message.setElevation(elevation);
        message.setAreaCode(areaCode);
        // Status, position type and order id come from the caller, not from the bizStatus and
        // orderUuid fields used by timed uploads.
        message.setBizStatus(status);
        message.setPositionType(eventID);
        message.setOrderUuid(orderuuid);
        message.setClientUuid(clientUuid);
        message.setLocationUuid(uuid);
        message.setCarModelType(mCarLevelType);
        return message;
    }

    /**
     * 长连接客户端
     */
    private class SocketClient extends WebSocketClient {

        /**
         * Server-silence limit in ms before a heartbeat is sent; it equals the 15 second timer
         * period, so a heartbeat goes out at most once per tick.
         */
        private static final int INTERVAL = 15000;
        /**
         * Time of the last frame received; it starts at 0, so the first upload call sees a huge
         * elapsed time and sends a heartbeat.
         */
        private long receiveStamp;
        /**
         * Only a successful LOGIN_RESPONSE sets it true; onOpen and onClose reset it, which makes
         * the timer reconnect.
         */
        private boolean isSocketLogin = false;
        /**
         * One-shot flag set by SocketEvent 108 with "SJSB" and cleared by the first upload
         * response after it.
         */
        private boolean uploadSuccess = false;
        /**
         * Heartbeats sent since the last frame arrived; any incoming frame resets it to 0.
         */
        private int heartBeatCount;

        private SocketClient(URI serverUri) {
            super(serverUri);
        }

        /**
         * Called once per tick while logged in. With a silent server, ticks 1 to 3 each send a
         * heartbeat (count 1, 2, 3) and tick 4 reconnects, so about a minute of silence triggers a
         * reconnect.
         */
        private void upload() {
            if (getElapsedTime() > INTERVAL) {
                if (heartBeatCount >= 3) {
                    // connect replaces this client, and the return keeps the closed client from
                    // sending a location.
                    SocketService.this.connect();
                    return;
                }
                heartBeatCount++;
                sendHeartBeatMessage();
            }
            // Carpool drivers upload on every tick whatever isTimingSend says; other drivers
            // upload only while it is true.
            if (AppConfig.isCarpool()) {
                sendLocationMessage(uploadLocationByTiming());
            } else {
                if (isTimingSend) {
                    sendLocationMessage(uploadLocationByTiming());
                }
            }
        }

        private long getElapsedTime() {
            long cur = System.currentTimeMillis();
            return cur - receiveStamp;
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            KLog.i("长链接已启动");
            // A fresh socket starts logged out; login needs token and clientUuid, so user info is
            // fetched first and sendLoginMessage runs only in its success callback.
            isSocketLogin = false;
            mUserRepository.getUserInfo()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(entity -> {
                        token = entity.token;
                        clientUuid = entity.uuid;
                        mCarLevelType = entity.carModelType;
                        sendLoginMessage();
                    }, KLog::e);
        }

        @Override
        public void onMessage(String message) {
            KLog.e(JSON.toJSONString(message));
            // Any frame, including an empty one, counts as proof the link is alive, so the stamp
            // and counter are reset before the empty check.
            receiveStamp = System.currentTimeMillis();
            heartBeatCount = 0;
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                // The frame is parsed once as the base Message only to read its type, then again
                // into the concrete class for that type.
                Message mes = JSON.parseObject(message, Message.class);
                switch (mes.getType()) {
                    case PUSH:
                        PushMessage pushMessages = JSON.parseObject(message, PushMessage.class);
                        String pushUuid = dispatchMessage(pushMessages);
                        // dispatchMessage returns "" when parsing fails and may return null, so
                        // only a push with a usable id is acknowledged.
                        if (TextUtils.isEmpty(pushUuid)) {
                            return;
                        }
                        sendPushResponseMessage(pushUuid);
                        break;
                    case LOGIN_RESPONSE:
                        KLog.i("收到，登录反馈报文\n" + message);
                        LoginResponseMessage responseMessage =
                                JSON.parseObject(message, LoginResponseMessage.class);
                        boolean success = responseMessage.getSuccess();
                        // Success enables the timer's upload branch; failure keeps isSocketLogin
                        // false, so the next tick reconnects.
                        isSocketLogin = success;
                        if (success) {
                            mSocketFailCount = 0;
                            EventBus.getDefault().post(new NetworkEvent(5));
                            EventBus.getDefault().post(new NetworkEvent(8));
                        } else {
                            mSocketFailCount++;
                            EventBus.getDefault().post(new NetworkEvent(6));
                        }
                        break;
                    case HEART_BEAT:
                        EventBus.getDefault().post(new NetworkEvent(5));
                        KLog.i("收到，心跳反馈报文");
                        break;
                    case UPLOAD_LOCATION_RESPONSE:
                        EventBus.getDefault().post(new NetworkEvent(5));
                        // Runs once after a "SJSB" trigger: it posts NetworkEvent(7), clears the
                        // flag and turns timed sending back on.
                        if (uploadSuccess) {
                            EventBus.getDefault().post(new NetworkEvent(7));
                            uploadSuccess = false;
                            isTimingSend = true;
                            setNotification("听单中，订单马上就来");
                        }
                        KLog.i("收到，上传位置反馈报文\n" + message);
                        UploadLocationResponseMessage messageResponse =
                                JSON.parseObject(message, UploadLocationResponseMessage.class);
                        String uuid = messageResponse.getOrderUuid();
                        // Only responses that name an order are forwarded, with the total fare
                        // passed through TypeUtils.getValue.
                        if (TextUtils.isEmpty(uuid)) {
                            return;
                        }
                        EventBus.getDefault().post(
                                new OrderEvent(5, messageResponse.getOrderUuid(),
                                        TypeUtils.getValue(messageResponse.getTotalFare())));
                        break;
                    case GET_LOCATION_ORDER_RESPONSE:
                        KLog.i("收到，最近一次专车里程信息的反馈报文\n" + message);
                        GetLocationOrderResponseMessage responseMessages =
                                JSON.parseObject(message, GetLocationOrderResponseMessage.class);
                        EventBus.getDefault().post(new OrderEvent(
                                4, responseMessages));
                        // Posted after the response event; this service's own switch has no case
                        // 110, so it only reaches other subscribers.
                        EventBus.getDefault().post(new SocketEvent(110));
                        break;
                }
            } catch (Exception e) {
                uploadErrorMsg(e.toString(), e.getMessage());
                KLog.i("解析数据出现异常");
                e.printStackTrace();
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            KLog.i("长链接关闭");
            // Marking the session logged out lets the next timer tick take the reconnect branch.
            isSocketLogin = false;
            mSocketFailCount++;
            EventBus.getDefault().post(new NetworkEvent(6));
            uploadErrorMsg(code + "", reason);
        }

        @Override
        public void onError(Exception ex) {
            KLog.i("长链接出现异常");
            uploadErrorMsg(ex.toString(), ex.getMessage());
        }

        /**
         * Sends the current token and clientUuid; it is called from onOpen after user info arrives
         * and again from SocketEvent 108 with "SJSB".
         */
        private void sendLoginMessage() {
            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.DRIVER);
            loginMessage.setToken(token);
            loginMessage.setClientUuid(clientUuid);
            String message = JSON.toJSONString(loginMessage);
            send(message);
            KLog.i("发送，登录报文");
        }

        private void sendHeartBeatMessage() {
            HeartBeatMessage beatMessage = new HeartBeatMessage(clientUuid);
            beatMessage.setClientUuid(clientUuid);
            String message = JSON.toJSONString(beatMessage);
            send(message);
            KLog.i("发送，心跳报文\n" + message);
        }

        /**
         * Acknowledges a push by its id, always with success true and an empty text.
         */
        private void sendPushResponseMessage(String pushUuid) {
            PushResponseMessage responseMessage = new PushResponseMessage(pushUuid, true, "");
            responseMessage.setClientUuid(clientUuid);
            responseMessage.setToken(token);
            String message = JSON.toJSONString(responseMessage);
            send(message);
            KLog.i("发送，推送反馈报文\n" + pushUuid);
        }

        private void sendLocationMessage(UploadLocationMessage uploadMessage) {
            // Absorbs the null that uploadLocationByTiming returns while login data or a valid
            // point is missing.
            if (uploadMessage == null) {
                return;
            }
            String message = JSON.toJSONString(uploadMessage);
            send(message);
            KLog.i("发送，推送位置报文\n" + message);
        }

        private void sendGetLocationOrder(String orderId) {
            // An empty or null order id sends nothing.
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            GetLocationOrderMessage orderMessage = new GetLocationOrderMessage(orderId);
            orderMessage.setClientUuid(clientUuid);
            String message = JSON.toJSONString(orderMessage);
            send(message);
            KLog.i("发送，获取最近一次上传的专车信息" + "\n" + message);
        }

        /**
         * Parses the push content and takes orderUuid from data.mainOrderUuid when it is
         * non-empty, otherwise from data.orderUuid; e.g. an empty main id with order id "A" gives
         * "A". Returns the push id for acknowledgement, or "" after an exception.
         */
        private String dispatchMessage(PushMessage message) {
            String content = message.getContent();
            SocketPushContent socketPushContent;
            try {
                socketPushContent = JSON.parseObject(content, SocketPushContent.class);
                if (socketPushContent.data != null) {
                    socketPushContent.orderUuid = TextUtils.isEmpty(socketPushContent.data.mainOrderUuid) ? socketPushContent.data.orderUuid : socketPushContent.data.mainOrderUuid;
                }
                // A push without an op code is acknowledged without any other action.
                if (socketPushContent.opCode == null) {
                    return socketPushContent.pushUuid;
                }
                switch (socketPushContent.opCode) {
                    case 2001: //订单派送
                        KLog.i("订单派送");
                        // An assigned order becomes the order that every later timed upload
                        // reports, with bizStatus 1.
                        orderUuid = socketPushContent.orderUuid;
                        bizStatus = 1;
                        EventBus.getDefault().post(new OrderEvent(2001, socketPushContent));
                        // Notification, screen wake and speech happen only when ScreenUtil reports
                        // a locked screen or background state; otherwise the posted OrderEvent
                        // alone carries the push.
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            KLog.e("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            // Request code 0 with FLAG_UPDATE_CURRENT gives one PendingIntent per
                            // target activity, so a later push to the same activity replaces the
                            // extras of an earlier one.
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            // The fixed id 2001 makes a newer dispatch notification replace the
                            // older one.
                            mManager.notify(2001, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.content);
                        }
                        break;
                    case 2002: //乘客取消订单
                        KLog.i("乘客取消订单");
                        // Order state is cleared, and a notification shown, only when the payload
                        // has no hasDriver value.
                        if (socketPushContent.data.hasDriver == null) {
                            orderUuid = null;
                            bizStatus = 3;
                        }
                        EventBus.getDefault().post(new OrderEvent(2002, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            if (socketPushContent.data.hasDriver == null) {
                                Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                                intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                                PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                        .setContentTitle("您有一个订单已被乘客取消")
                                        .setContentText("点击查看订单信息")
                                        .setContentIntent(pendingIntent)
                                        .setAutoCancel(true)
                                        .setSmallIcon(R.mipmap.ic_launcher)
                                        .build();
                                mManager.notify(2002, notification);
                                ScreenUtil.acquireScreen(getApplicationContext());
                                SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                            }
                        }
                        break;
                    case 1013: //订单已经被抢
                        KLog.i("订单已经被抢");
                        EventBus.getDefault().post(new OrderEvent(1013, socketPushContent));
                        break;
                    case 2007: //订单匹配成功
                        KLog.i("订单匹配成功");
                        EventBus.getDefault().post(new OrderEvent(2007, socketPushContent.data.totalFare));
                        break;
                    case 3006: //后台匹配超时
                        KLog.i("后台匹配超时");
                        KLog.e("sss", socketPushContent);
                        EventBus.getDefault().post(new OrderEvent(3006, socketPushContent));
                        break;
                    case 3100: //司机已收车
                        // Stops timed uploads for non-carpool drivers; the next tick then shows
                        // the off-duty text.
                        isTimingSend = false;
                        EventBus.getDefault().post(new UserEvent(4, socketPushContent.data));
                        break;
                    case 2003: //用户已支付
                        KLog.i("用户已支付");
                        EventBus.getDefault().post(new OrderEvent(2003, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, MyWalletActivity.class);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle(socketPushContent.data.content)
                                    .setContentText("点击查看")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            // Random ids from 0 to 99 let payment notifications stack instead of
                            // replacing one another, though two can land on the same id.
                            Random random = new Random();
                            mManager.notify(random.nextInt(100), notification);
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                            ScreenUtil.acquireScreen(getApplicationContext());
                        }
                        break;
                    case 6001: //系统消息推送
                        KLog.i("系统消息推送");
                        EventBus.getDefault().post(new MsgEvent(6001, socketPushContent.data));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            MessageVO messageVO = new MessageVO();
                            messageVO.title = socketPushContent.data.title;
                            messageVO.content = socketPushContent.data.content;
                            messageVO.linkUrl = socketPushContent.data.linkUrl;
                            messageVO.sendType = socketPushContent.data.msgSendType;
                            messageVO.status = 1;
                            Intent intent;
                            // msgSendType 2 opens the link in H5Activity; any other value opens
                            // MessageDetailsActivity with the whole MessageVO.
                            if (messageVO.sendType == 2) {
                                intent = new Intent(SocketService.this, H5Activity.class);
                                intent.putExtra("H5_TYPE", H5Type.SYSTEM_NOTICE);
                                intent.putExtra("URL", messageVO.linkUrl);
                                intent.putExtra("TITLE", messageVO.title);
                            } else {
                                intent = new Intent(SocketService.this, MessageDetailsActivity.class);
                                intent.putExtra("MESSAGE_DETAILS", messageVO);
                            }
                            Random random = new Random();
                            // A random request code keeps PendingIntents for different messages
                            // apart, since extras alone do not tell them apart.
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, random.nextInt(100), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle(socketPushContent.data.msgSendType == 1 ? socketPushContent.data.content : socketPushContent.data.title)
                                    .setContentText("点击查看详情")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(random.nextInt(100), notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            if (socketPushContent.data.msgSendType == 1) {
                                SpeechUtil.speech(getApplicationContext(), socketPushContent.data.content);
                            } else {
                                SpeechUtil.speech(getApplicationContext(), socketPushContent.data.title);
                            }
                        }
                        break;
                    case 6003:
                        if (socketPushContent.data != null) {
                            // Re-posted under event code 6001 with title and content, and only
                            // when the payload has data.
                            EventBus.getDefault().post(new OrderEvent(6001, socketPushContent.data.title, socketPushContent.data.content));
                        }
                        break;
                    case 2006: //乘客申请行程
                        KLog.i("乘客申请行程");
                        EventBus.getDefault().post(new OrderEvent(2006, socketPushContent));
                        break;
                    case 2000: //可抢订单推送
                        KLog.i("可抢订单推送");
                        EventBus.getDefault().post(new OrderEvent(2000, socketPushContent));
                        // Needs both a locked screen and timed sending on; the background check
                        // used elsewhere is absent here.
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) && isTimingSend) {
                            // The filter drops the emission when the order id is in the ignore
                            // list, so ignored orders raise no notification.
                            mOrderRepository.ignoreList().filter(list -> {
                                for (String uuid : list) {
                                    if (uuid.equals(socketPushContent.orderUuid)) {
                                        return false;
                                    }
                                }
                                return true;
                            }).compose(RxUtil.applySchedulers()).subscribe(result -> {
                                KLog.e("锁屏可抢订单");
                                Intent intent = new Intent(SocketService.this, OrderPopupActivity.class);
                                intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                                intent.putExtra("ASSIGN", false);
                                PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                        .setContentTitle(socketPushContent.data.report)
                                        .setContentText("点击查看订单信息")
                                        .setContentIntent(pendingIntent)
                                        .setAutoCancel(true)
                                        .setSmallIcon(R.mipmap.ic_launcher)
                                        .build();
                                mManager.notify(2000, notification);
                                ScreenUtil.acquireScreen(getApplicationContext());
                                SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                            }, KLog::e);
                        }
                        break;
                    case 2005: //收到改派订单
                        KLog.i("收到改派订单");
                        orderUuid = socketPushContent.orderUuid;
                        bizStatus = 1;
                        EventBus.getDefault().post(new OrderEvent(2005, socketPushContent));
                        // Only a locked screen triggers the notification here; the background
                        // state alone does not.
                        if (ScreenUtil.isLockScreenOn(getApplicationContext())) {
                            KLog.e("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, OrderPopupActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(2005, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                        }
                        break;
                    case 2004: //订单已被改派给其他司机
                        KLog.i("订单被改派");
                        orderUuid = null;
                        bizStatus = 3;
                        EventBus.getDefault().post(new OrderEvent(2004, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle("您有一个订单已被改派给其他司机")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(2004, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                        }
                        break;
                    case 3007: // 修改金额
                        KLog.i("修改金额");
                        EventBus.getDefault().post(new OrderEvent(3007, socketPushContent.data.totalFare));
                        break;
                    case 2130: { //跨城拼车订单派送
                        KLog.i("跨城拼车_订单派送");
                        orderUuid = socketPushContent.orderUuid;
                        bizStatus = 1;
                        // Posts event code 2001 and uses notification id 2001, the same as a plain
                        // dispatch, so subscribers cannot tell the two apart.
                        EventBus.getDefault().post(new OrderEvent(2001, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            KLog.e("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, CarpoolOrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(2001, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.content);
                        }
                        break;
                    }
                    case 2133: {
                        KLog.i("跨城拼车_收到改派订单");
                        orderUuid = socketPushContent.orderUuid;
                        bizStatus = 1;
                        // Posts event code 2005 and notification id 2005, the same as a plain
                        // reassignment.
                        EventBus.getDefault().post(new OrderEvent(2005, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            KLog.e("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, OrderPopupActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(2005, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                        }
                        break;
                    }
                    case 2132: {
                        KLog.i("跨城拼车_订单被改派");
                        orderUuid = null;
                        bizStatus = 3;
                        // Posts event code 2004 and notification id 2004, the same as a plain
                        // reassignment away.
                        EventBus.getDefault().post(new OrderEvent(2004, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, CarpoolOrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle("您有一个订单已被改派给其他司机")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(2004, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.content);
                        }
                        break;
                    }
                    case 2134: {
                        // Speaks the report, then posts the order id list as an array together
                        // with the main order id, but only when the payload has data.
                        SocketData data = socketPushContent.data;
                        if (data != null) {
                            List<String> list = data.orderUuidList;
                            String mainOrderUuid = data.mainOrderUuid;
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                            EventBus.getDefault().post(new OrderEvent(6000, list.toArray(new String[0]), mainOrderUuid));
                        }
                        break;
                    }
                    case 2150: {
                        KLog.i("跨城拼车_关闭订单");
                        orderUuid = null;
                        bizStatus = 3;
                        // Posts event code 3004 and notification id 3004, the same as the
                        // admin-close push below.
                        EventBus.getDefault().post(new OrderEvent(3004, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, CarpoolOrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle(socketPushContent.data.title)
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(3004, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.content);
                        }
                        break;
                    }
                    case 3004: //后台关闭订单
                        KLog.i("后台关闭订单");
                        // Closing an order clears the order state, so timed uploads report no
                        // order and bizStatus 3.
                        orderUuid = null;
                        bizStatus = 3;
                        EventBus.getDefault().post(new OrderEvent(3004, socketPushContent));
                        if (ScreenUtil.isLockScreenOn(getApplicationContext()) || ScreenUtil.isBackground(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", socketPushContent.orderUuid);
                            PendingIntent pendingIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannel() : "")
                                    .setContentTitle("您有一个订单已被管理员关闭")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            mManager.notify(3004, notification);
                            ScreenUtil.acquireScreen(getApplicationContext());
                            SpeechUtil.speech(getApplicationContext(), socketPushContent.data.report);
                        }
                        break;
                }
                // Every parsed push reaches this point, including unknown op codes, so all of them
                // are acknowledged with their pushUuid.
                KLog.i("\n" + content);
                return socketPushContent.pushUuid;
            } catch (Exception e) {
                uploadErrorMsg(e.toString(), e.getMessage());
                KLog.i("解析数据出现异常");
                e.printStackTrace();
                // Returning "" makes onMessage skip the acknowledgement for a push that failed to
                // parse or dispatch.
                return "";
            }
        }
    }
}
