/*
 * Startup runs in a fixed order: server addresses come from system properties first, then the
 * Dagger component is built and injects this object, and only then is the stored driver type
 * restored, since that reads the injected UserRepository. A lifecycle callback keeps a weak
 * reference to the latest created or resumed Activity and drops it when that Activity is
 * destroyed. Static getters hand the instance, the component and the current Activity to code that
 * has no Context.
 */
package com.ellaria.gechuan.driver.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.socks.library.KLog;
import com.ellaria.gechuan.base.BaseApplication;
import com.ellaria.gechuan.driver.BuildConfig;
import com.ellaria.gechuan.driver.api.ApiConfig;
import com.ellaria.gechuan.driver.common.dagger.AppComponent;
import com.ellaria.gechuan.driver.common.dagger.AppModule;
import com.ellaria.gechuan.driver.common.dagger.DaggerAppComponent;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.socket.SocketService;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * 司机端 Application：设置服务端地址，创建全局 {@link AppComponent}，记录当前显示的 Activity
 */
public class Application extends BaseApplication {

    /** 服务端地址的设置项及默认值 */
    private static final String KEY_HOST = "driver.host";
    /**
     * Used only when the matching system property is unset.
     */
    private static final String DEFAULT_HOST = "http://127.0.0.1:8686";
    /** 长连接地址的设置项及默认值 */
    private static final String KEY_SOCKET = "driver.socket";
    private static final String DEFAULT_SOCKET = "ws://127.0.0.1:8687";

    /**
     * Set in onCreate; null before the first onCreate.
     */
    private static Application sInstance;
    private static AppComponent sAppComponent;
    /**
     * Weak so that holding it does not keep a destroyed Activity in memory.
     */
    private static WeakReference<Activity> sCurrentActivity;

    @Inject
    UserRepository mUserRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        KLog.init(BuildConfig.DEBUG);

        // Set before the component is built, so services the component creates see these
        // addresses.
        ApiConfig.setHost(System.getProperty(KEY_HOST, DEFAULT_HOST));
        SocketService.setWebSocket(System.getProperty(KEY_SOCKET, DEFAULT_SOCKET));

        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Fills mUserRepository, which the login check below needs.
        sAppComponent.inject(this);

        // 已登录时恢复司机类型，首页、订单和出车按钮都按它来选
        if (mUserRepository.isLogin()) {
            AppConfig.setDriverType(mUserRepository.getDriverType());
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Creation and resume both overwrite, so the reference follows whichever Activity
                // came to the front last.
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed Activity is the current one; destroying a
                // background Activity keeps the one on screen.
                if (sCurrentActivity != null && sCurrentActivity.get() == activity) {
                    sCurrentActivity = null;
                }
            }
        });
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * 当前显示（最近创建或回到前台）的 Activity，没有时返回 null
     */
    public static Activity getCurrentActivity() {
        return sCurrentActivity == null ? null : sCurrentActivity.get();
    }
}
