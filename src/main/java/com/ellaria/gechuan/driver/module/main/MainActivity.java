/*
 * Hosts the driver app's main screen: a three-page ViewPager linked to a TabLayout, plus a
 * FrameLayout overlay that holds a separate fragment and is shown only while the centre page
 * (position 1) is selected. onCreate wires the pager, the overlay and both event buses, and
 * registers the network and volume receivers. onDestroy undoes all of this and stops
 * SocketService. Other parts of the app reach this screen through posted UserEvent, OrderEvent and
 * tagged string events, and get connectivity updates back as NetworkEvent posts. The back key
 * needs two presses within two seconds to close the screen.
 */
package com.ellaria.gechuan.driver.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppController;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.BaseActivity;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.event.NetworkEvent;
import com.ellaria.gechuan.driver.event.OrderEvent;
import com.ellaria.gechuan.driver.event.UserEvent;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.ellaria.gechuan.driver.socket.SocketData;
import com.ellaria.gechuan.driver.socket.SocketEvent;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.driver.util.SpeechUtil;
import com.ellaria.gechuan.utils.ToastUtil;
import com.ellaria.gechuan.view.dialog.CustomizeDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

import rx.Observable;

public class MainActivity extends BaseActivity {

    /**
     * NEW_TASK plus CLEAR_TASK clears the current task, leaving this activity as its only entry,
     * and lets a non-activity context start it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @BindView(R.id.vp_main)
    ViewPager mVpMain;  //主页的viewpager

    @BindView(R.id.tab_main)
    TabLayout mTabMain;

    @BindView(R.id.fl_main_duty)
    FrameLayout mFlMainDuty;

    @Inject
    UserRepository mUserRepository;

    /**
     * Volatile because the RxJava timer in onBackPressed resets this flag from a background
     * scheduler thread, while the main thread reads it.
     */
    private volatile boolean mExitFlag = false;

    private NetworkChangeReceiver mReceiver;    //网络监听广播

    /**
     * Kept so that a later onResume can dismiss the previous location prompt before it builds a
     * new one.
     */
    private CustomizeDialog mPermissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Application.getAppComponent().inject(this);

        // Initialised with the application context, so the speech helper does not hold a reference
        // to this activity.
        SpeechUtil.init(getApplicationContext(), getResources().getString(R.string.xfyun_id), mUserRepository);
        //拿到需要的数据，绑定ViewPage
        mVpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));

        //indicator
        mTabMain.setupWithViewPager(mVpMain);
        // With three pages, a limit of 2 keeps all of them alive from any position. For example,
        // from page 0 both page 1 and page 2 stay within range, so no page is destroyed and
        // rebuilt when the user swipes.
        mVpMain.setOffscreenPageLimit(2); //3个页面用预加载

        mVpMain.setCurrentItem(1);

        // This has to come after setupWithViewPager, because that call rebuilds the tabs from the
        // adapter and would drop a custom view set earlier.
        mTabMain.getTabAt(1).setCustomView(R.layout.layout_center_title);

        mainTabListener();

        // After a recreation the fragment manager restores the overlay fragment on its own, so a
        // new one is added only when the container is empty, which avoids stacking two copies.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            addFragment(R.id.fl_main_duty, AppController.getHomeBtnFragment());
        }

        // The activity subscribes on two separate buses. Greenrobot delivers the @Subscribe
        // methods and the simple event bus delivers the tagged @Subscriber method.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);

        register();

        // Runs one connectivity check on the main looper 800 ms after creation, in addition to the
        // checks triggered by broadcasts.
        new Handler().postDelayed(this::checkNetwork, 800);
    }

    private void mainTabListener() {
        // Only selection changes matter here. Pages 0 and 2 hide the overlay and page 1 shows it.
        mTabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                    case 2:
                        mFlMainDuty.setVisibility(View.GONE);
                        break;
                    case 1:
                        mFlMainDuty.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {

        // The stored screen setting chooses between bright() and cancelBright() on every resume,
        // so a change made elsewhere takes effect when the user returns.
        if (mUserRepository.getScreenStatue()) {
            bright();
        } else {
            cancelBright();
        }

        super.onResume();

        // Posted on each resume while logged in, so the socket layer is nudged every time the
        // screen comes back.
        if (mUserRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
        //检查定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // onResume runs again after the user returns from settings, so the old dialog is
            // dismissed first to avoid stacking prompts while permission is still missing.
            if (mPermissionDialog != null) {
                mPermissionDialog.dismiss();
            }

            mPermissionDialog = new CustomizeDialog(this)
                    .builder()
                    .setTitle(getString(R.string.location_close))
                    .setContent(getString(R.string.location_close_content))
                    .setConfirmListener("设置", dialog1 -> {
                        dialog1.dismiss();
                        // Opens the system app-details page for this package, where the user can
                        // grant the location permission.
                        Uri localUri = Uri.parse("package:" + getPackageName());
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", localUri);
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(localIntent);
                    })
                    .setCancelListener("", dialog -> {

                    })
                    .show();
            // Not cancelable, so while the permission is missing the user can only leave through
            // the confirm button.
            mPermissionDialog.setCancelable(false);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Type 2 just closes this screen. Type 4 shows a blocking notice, and confirming it logs
        // out and opens login. Any other type is ignored.
        switch (event.type) {
            case 2:
                finish();
                break;
            case 4:
                SocketData data = (SocketData) event.obj1;
                // A null payload falls back to the fixed default title and content strings.
                String title = data == null ? "封号" : data.title;
                String content = data == null ? "账号被封" : data.content;
                new CustomizeDialog(this)
                        .builder()
                        .setTitle(title)
                        .setContent(content)
                        .setConfirmListener("确认", dialog1 -> {
                            dialog1.dismiss();
                            // The logout is called before LoginActivity.start, so the login screen
                            // opens with the repository already logged out.
                            mUserRepository.logout();
                            LoginActivity.start(this);
                        })
                        .show();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Only type 6001 is handled. The dialog is built on the current foreground activity rather
        // than on this one, and nothing is shown if there is none.
        if (event.type == 6001) {
            Activity activity = Application.getCurrentActivity();
            if (activity == null) {
                return;
            }
            // The same dialog instance is reused while it exists, so a second 6001 event before
            // confirmation passes its new title and content to that dialog instead of opening
            // another.
            if (mWarningDialog == null) {
                mWarningDialog = new CustomizeDialog(activity).builder();
            }
            String title = (String) event.obj1;
            String content = (String) event.obj2;
            mWarningDialog.setTitle(title)
                    .setContent(content)
                    .setConfirmListener("确定", dialog ->  {
                        // Clearing the field makes the next 6001 event build a new dialog,
                        // possibly on a different foreground activity.
                        mWarningDialog.dismiss();
                        mWarningDialog = null;
                    })
                    .show();
        }
    }

    /**
     * Triggered by the "take_order_success" tag, and the string payload is unused. It jumps back
     * to the centre page and re-adds the overlay fragment only if the container is empty.
     */
    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "take_order_success")
    public void update(String str) {
        mVpMain.setCurrentItem(1);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            addFragment(R.id.fl_main_duty, AppController.getHomeBtnFragment());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering from both buses ensures no later event reaches a destroyed activity. The
        // receivers are released and the socket service is stopped along with the screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        cancelBright();
        unregister();
        SocketService.stopService(this);
    }

    /**
     * 注册监听网络和音量广播
     */
    public void register() {
        /* 注册监听网络 */
        IntentFilter internetFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each connectivity broadcast re-runs checkNetwork, and the volume receiver is handled by
        // its own class.
        mReceiver = new NetworkChangeReceiver();
        this.registerReceiver(mReceiver, internetFilter);
        /* 注册音量变化广播 */
        IntentFilter systemVolumeIntentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        mSystemVolumeReceiver = new SystemVolumeRceiver();
        this.registerReceiver(mSystemVolumeReceiver, systemVolumeIntentFilter);
    }


    public void unregister() {
        //网络广播
        if (mReceiver != null) {
            this.unregisterReceiver(mReceiver);
        }
        //音量广播
        if (mSystemVolumeReceiver != null) {
            unregisterReceiver(mSystemVolumeReceiver);
        }
    }

    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    }
    private SystemVolumeRceiver mSystemVolumeReceiver;

    private void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // Counts as connected only when there is an active network and it reports itself
        // available. A null active network means offline.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            isConnected = true;
        }
        // When connected, the repository status is set to false and NetworkEvent(1) is posted.
        // Otherwise the status is set to true and NetworkEvent(2) is posted.
        if (isConnected) {
            mUserRepository.setNetworkStatus(false);
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            mUserRepository.setNetworkStatus(true);
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    @Override
    public void onBackPressed() {
        // For example, a first press at 0 s shows the toast, and a second press at 1.5 s finishes.
        // A second press at 2.5 s comes after the timer has cleared the flag, so it only shows the
        // toast again.
        if (mExitFlag) {
            finish();
        } else {
            mExitFlag = true;
            ToastUtil.getInstance().toast("再次点击退出应用");
            // Any timer error is only logged, and in that case the flag stays set.
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        mExitFlag = false;
                    }, KLog::e);
        }
    }

    /**
     * Non-null only while a 6001 warning dialog is pending confirmation.
     */
    private CustomizeDialog mWarningDialog;

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }
}
