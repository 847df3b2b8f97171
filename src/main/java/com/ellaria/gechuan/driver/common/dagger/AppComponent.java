/*
 * Declares the singleton-scoped graph built from AppModule. Its provision methods hand out the
 * repositories, the map manager and the SP instance. Its inject overloads fill the injected fields
 * of several screens, a volume receiver, the socket service, the payment sheet and the
 * Application.
 */
package com.ellaria.gechuan.driver.common.dagger;

import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.module.account.firstlogin.FirstLoginActivity;
import com.ellaria.gechuan.driver.module.guide.GuideActivity;
import com.ellaria.gechuan.driver.module.launch.LaunchActivity;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.ellaria.gechuan.driver.module.other.RecordingActivity;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.driver.widget.dialog.PaymentSheet;
import com.ellaria.gechuan.utils.SP;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Main component of the app.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Provision methods serve callers that do not use field injection. DaggerAppComponent memoizes
     * every one of them except orderRepository(), which returns a new instance on each call.
     */
    UserRepository userRepository();

    DutyRepository dutyRepository();

    OrderRepository orderRepository();

    ConfigRepository configRepository();

    CarpoolRepository carpoolRepository();

    AMapManager amapManager();

    SP sp();

    // Injection targets

    void inject(LaunchActivity activity);

    void inject(GuideActivity activity);

    void inject(MainActivity activity);

    void inject(SystemVolumeRceiver activity);

    void inject(SocketService service);

    void inject(FirstLoginActivity activity);

    void inject(LoginActivity activity);

    void inject(PaymentSheet activity);

    void inject(RecordingActivity activity);

    /**
     * Java picks an overload by the argument's declared type, so a subclass passed through one of
     * these overloads gets only that type's injected fields. For the Application, that means its
     * UserRepository.
     */
    void inject(Application application);
}
