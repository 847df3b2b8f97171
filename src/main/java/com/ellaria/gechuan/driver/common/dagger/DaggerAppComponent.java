/*
 * Builds the concrete graph behind AppComponent from one AppModule. The Builder demands the
 * module, and the constructor then wires every Provider and MembersInjector once in initialize(),
 * leaf dependencies first. Context and SP come first; the six API objects come next, all built
 * from that one SP; the local and remote sources and repositories follow, then the injectors for
 * each target. Objects are created lazily: nothing exists until a provision method or inject call
 * triggers get(), and providers wrapped in DoubleCheck then keep their first result for the life
 * of this component.
 */
package com.ellaria.gechuan.driver.common.dagger;

import android.content.Context;

import com.ellaria.gechuan.driver.api.CarpoolApi;
import com.ellaria.gechuan.driver.api.CommonApi;
import com.ellaria.gechuan.driver.api.ConfigApi;
import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.driver.api.DriverV2Api;
import com.ellaria.gechuan.driver.api.OrderApi;
import com.ellaria.gechuan.driver.common.Application;
import com.ellaria.gechuan.driver.common.Application_MembersInjector;
import com.ellaria.gechuan.driver.data.amap.AMapManager;
import com.ellaria.gechuan.driver.data.amap.AMapManager_Factory;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository;
import com.ellaria.gechuan.driver.data.carpool.CarpoolRepository_Factory;
import com.ellaria.gechuan.driver.data.config.ConfigRepository;
import com.ellaria.gechuan.driver.data.config.ConfigRepository_Factory;
import com.ellaria.gechuan.driver.data.config.local.ConfigLocalSource;
import com.ellaria.gechuan.driver.data.config.local.ConfigLocalSource_Factory;
import com.ellaria.gechuan.driver.data.config.remote.ConfigRemoteSource;
import com.ellaria.gechuan.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.ellaria.gechuan.driver.data.duty.DutyRepository;
import com.ellaria.gechuan.driver.data.duty.DutyRepository_Factory;
import com.ellaria.gechuan.driver.data.duty.local.DutyLocalSource_Factory;
import com.ellaria.gechuan.driver.data.duty.remote.DutyRemoteSource;
import com.ellaria.gechuan.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.ellaria.gechuan.driver.data.order.OrderRepository;
import com.ellaria.gechuan.driver.data.order.OrderRepository_Factory;
import com.ellaria.gechuan.driver.data.order.local.OrderLocalSource;
import com.ellaria.gechuan.driver.data.order.local.OrderLocalSource_Factory;
import com.ellaria.gechuan.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.ellaria.gechuan.driver.data.order.remote.OrderRemoteSource;
import com.ellaria.gechuan.driver.data.order.remote.OrderRemoteSource_Factory;
import com.ellaria.gechuan.driver.data.user.UserRepository;
import com.ellaria.gechuan.driver.data.user.UserRepository_Factory;
import com.ellaria.gechuan.driver.data.user.local.UserLocalSource;
import com.ellaria.gechuan.driver.data.user.local.UserLocalSource_Factory;
import com.ellaria.gechuan.driver.data.user.remote.UserRemoteSource;
import com.ellaria.gechuan.driver.data.user.remote.UserRemoteSource_Factory;
import com.ellaria.gechuan.driver.module.account.firstlogin.FirstLoginActivity;
import com.ellaria.gechuan.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.guide.GuideActivity;
import com.ellaria.gechuan.driver.module.guide.GuideActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.launch.LaunchActivity;
import com.ellaria.gechuan.driver.module.launch.LaunchActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.login.LoginActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity;
import com.ellaria.gechuan.driver.module.main.MainActivity_MembersInjector;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.ellaria.gechuan.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import com.ellaria.gechuan.driver.module.other.RecordingActivity;
import com.ellaria.gechuan.driver.module.other.RecordingActivity_MembersInjector;
import com.ellaria.gechuan.driver.socket.SocketService;
import com.ellaria.gechuan.driver.socket.SocketService_MembersInjector;
import com.ellaria.gechuan.driver.widget.dialog.PaymentSheet;
import com.ellaria.gechuan.driver.widget.dialog.PaymentSheet_MembersInjector;
import com.ellaria.gechuan.utils.SP;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field below is assigned once, by initialize() during construction, and only read
     * afterwards. They hold Provider or MembersInjector handles, so holding them builds nothing
     * until get() or injectMembers() runs.
     */
    private Provider<SP> provideSPProvider;

    private Provider<DriverApi> provideDriverApiProvider;

    private Provider<DriverV2Api> providerDriverV2ApiProvider;

    /**
     * Not memoized: each get() creates a new UserLocalSource. It is read only while building the
     * memoized UserRepository, so in practice one instance is made.
     */
    private Provider<UserLocalSource> userLocalSourceProvider;

    private Provider<UserRemoteSource> userRemoteSourceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DutyRemoteSource> dutyRemoteSourceProvider;

    private Provider<DutyRepository> dutyRepositoryProvider;

    /**
     * Handed to the OrderLocalSource factory, which uses it to set SP on each new OrderLocalSource
     * instead of passing SP through the constructor.
     */
    private MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

    private Provider<OrderLocalSource> orderLocalSourceProvider;

    private Provider<OrderRemoteSource> orderRemoteSourceProvider;

    private Provider<OrderApi> provideOrderApiProvider;

    /**
     * Unlike the other repositories, this provider is not wrapped in DoubleCheck.
     * orderRepository(), SocketService injection and PaymentSheet injection therefore each get a
     * fresh OrderRepository with fresh sources, while the OrderApi and SP beneath stay shared.
     */
    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<ConfigLocalSource> configLocalSourceProvider;

    private Provider<ConfigRemoteSource> configRemoteSourceProvider;

    private Provider<CommonApi> provideCommonApiProvider;

    private Provider<ConfigApi> provideConfigApiProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<CarpoolRepository> carpoolRepositoryProvider;

    private Provider<CarpoolApi> provideCarpoolApiProvider;

    private Provider<AMapManager> aMapManagerProvider;

    /**
     * Root of the graph: SP, UserRemoteSource and AMapManager all draw their Context from this
     * single memoized provider.
     */
    private Provider<Context> provideContextProvider;

    private MembersInjector<Application> applicationMembersInjector;

    private MembersInjector<LaunchActivity> launchActivityMembersInjector;

    private MembersInjector<GuideActivity> guideActivityMembersInjector;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<SystemVolumeRceiver> systemVolumeRceiverMembersInjector;

    private MembersInjector<SocketService> socketServiceMembersInjector;

    private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;

    private MembersInjector<PaymentSheet> paymentSheetMembersInjector;

    private MembersInjector<RecordingActivity> recordingActivityMembersInjector;

    /**
     * Private, so that instances only come from Builder.build(), which has already ensured that an
     * AppModule is present.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory stores the Provider objects it receives when it is created, so a
     * field must be assigned before a later line passes it on. Putting the SP line above the
     * Context line would hand a null provider to the SP factory, and that would fail only at the
     * first get(). DoubleCheck.provider makes the first get() build the object and every later
     * get() return it, which keeps the singleton scope per component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideContextProvider =
                DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        // Trace for sp(): the first call enters DoubleCheck and runs
        // AppModule_ProvideSPFactory.get(). That fetches the memoized Context, calls
        // module.provideSP(context), checks the result for null and stores it. A second sp()
        // returns the same SP without calling the module again.
        this.provideSPProvider =
                DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.appModule, provideContextProvider));

        this.userLocalSourceProvider = UserLocalSource_Factory.create(provideSPProvider);

        // The six API providers all take this same memoized SP, so every API object is built from
        // one SP instance and at most once per component.
        this.provideDriverApiProvider = DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(builder.appModule, provideSPProvider));

        this.providerDriverV2ApiProvider = DoubleCheck.provider(AppModule_ProviderDriverV2ApiFactory.create(builder.appModule, provideSPProvider));

        this.userRemoteSourceProvider = UserRemoteSource_Factory.create(provideDriverApiProvider, providerDriverV2ApiProvider, provideContextProvider);

        // The first userRepository() call builds UserLocalSource(SP) and
        // UserRemoteSource(DriverApi, DriverV2Api, Context), then UserRepository with those plus
        // SP. Because the result is kept, those sources are not rebuilt on later calls.
        this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userLocalSourceProvider, userRemoteSourceProvider, provideSPProvider));

        this.dutyRemoteSourceProvider = DutyRemoteSource_Factory.create(provideDriverApiProvider, providerDriverV2ApiProvider);

        // The DutyLocalSource factory needs no dependencies, so it is created inline rather than
        // kept in a field.
        this.dutyRepositoryProvider = DoubleCheck.provider(DutyRepository_Factory.create(DutyLocalSource_Factory.create(), dutyRemoteSourceProvider));

        this.orderLocalSourceMembersInjector = OrderLocalSource_MembersInjector.create(provideSPProvider);

        this.orderLocalSourceProvider = OrderLocalSource_Factory.create(orderLocalSourceMembersInjector);

        this.provideOrderApiProvider = DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.appModule, provideSPProvider));

        // OrderRemoteSource receives SP directly as well as through the OrderApi already built
        // from it.
        this.orderRemoteSourceProvider = OrderRemoteSource_Factory.create(provideOrderApiProvider, provideSPProvider);

        this.orderRepositoryProvider = OrderRepository_Factory.create(orderLocalSourceProvider, orderRemoteSourceProvider);

        this.configLocalSourceProvider = ConfigLocalSource_Factory.create(provideSPProvider);

        this.provideCommonApiProvider = DoubleCheck.provider(AppModule_ProvideCommonApiFactory.create(builder.appModule, provideSPProvider));

        this.provideConfigApiProvider = DoubleCheck.provider(AppModule_ProvideConfigApiFactory.create(builder.appModule, provideSPProvider));

        // ConfigRemoteSource needs three APIs. Its DriverV2Api is the same memoized instance used
        // by the user, duty and carpool paths.
        this.configRemoteSourceProvider = ConfigRemoteSource_Factory.create(provideCommonApiProvider, provideConfigApiProvider, providerDriverV2ApiProvider);

        this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(configLocalSourceProvider, configRemoteSourceProvider));

        this.provideCarpoolApiProvider = DoubleCheck.provider(AppModule_ProvideCarpoolApiFactory.create(builder.appModule, provideSPProvider));

        // The carpool repository reuses the DriverV2Api and ConfigApi built above, along with the
        // CarpoolApi assigned just before it.
        this.carpoolRepositoryProvider = DoubleCheck.provider(CarpoolRepository_Factory.create(provideCarpoolApiProvider, providerDriverV2ApiProvider, provideConfigApiProvider));

        // AMapManager depends only on Context and is memoized, so amapManager() and SocketService
        // injection hand out the same manager.
        this.aMapManagerProvider = DoubleCheck.provider(AMapManager_Factory.create(provideContextProvider));

        // Members injectors hold providers, not instances: dependencies are fetched when
        // injectMembers runs. A memoized UserRepository is therefore shared by the Application and
        // every screen, while OrderRepository is built anew on each injection.
        this.applicationMembersInjector = Application_MembersInjector.create(userRepositoryProvider);

        this.launchActivityMembersInjector = LaunchActivity_MembersInjector.create(provideSPProvider, configRepositoryProvider, userRepositoryProvider);

        this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(provideSPProvider, userRepositoryProvider);

        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(userRepositoryProvider);

        this.systemVolumeRceiverMembersInjector = SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);

        this.socketServiceMembersInjector = SocketService_MembersInjector.create(userRepositoryProvider, aMapManagerProvider, orderRepositoryProvider);

        this.firstLoginActivityMembersInjector = FirstLoginActivity_MembersInjector.create(userRepositoryProvider);

        this.paymentSheetMembersInjector = PaymentSheet_MembersInjector.create(orderRepositoryProvider, configRepositoryProvider);

        this.recordingActivityMembersInjector = RecordingActivity_MembersInjector.create(configRepositoryProvider);
    }

    /**
     * Each provision method delegates to its provider's get(), so the memoization chosen in
     * initialize() decides whether callers share an object.
     */
    @Override
    public UserRepository userRepository() {
        return userRepositoryProvider.get();
    }

    @Override
    public DutyRepository dutyRepository() {
        return dutyRepositoryProvider.get();
    }

    /**
     * Returns a new OrderRepository on every call, because its provider is not wrapped in
     * DoubleCheck.
     */
    @Override
    public OrderRepository orderRepository() {
        return orderRepositoryProvider.get();
    }

    @Override
    public ConfigRepository configRepository() {
        return configRepositoryProvider.get();
    }

    @Override
    public CarpoolRepository carpoolRepository() {
        return carpoolRepositoryProvider.get();
    }

    @Override
    public AMapManager amapManager() {
        return aMapManagerProvider.get();
    }

    @Override
    public SP sp() {
        return provideSPProvider.get();
    }

    @Override
    public void inject(Application application) {
        applicationMembersInjector.injectMembers(application);
    }

    @Override
    public void inject(LaunchActivity activity) {
        launchActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GuideActivity activity) {
        guideActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SystemVolumeRceiver activity) {
        systemVolumeRceiverMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SocketService service) {
        socketServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(FirstLoginActivity activity) {
        firstLoginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * LoginActivity has no injected members, so a no-op injector is used and the call leaves the
     * activity unchanged.
     */
    @Override
    public void inject(LoginActivity activity) {
        MembersInjectors.<LoginActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(PaymentSheet activity) {
        paymentSheetMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecordingActivity activity) {
        recordingActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gathers the single required AppModule before a component can be created.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Fails at build time rather than at the first get(), since the Context factory and
            // every API factory read builder.appModule.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Null is rejected here with NullPointerException, so build() reaches its own check
            // only when appModule() was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
