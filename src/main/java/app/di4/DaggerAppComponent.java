package app.di4;

import account.AccountProvider;
import account.prefs.AccountPrefsManager;
import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;
import account2.AccountRepository2;
import analytics4.AnalyticsListener;
import analytics4.CrashReporter;
import android.app.Application;
import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import api.result.UserAgentProvider;
import app.config3.ConfigManager;
import app.dao.LocalCategoriesStorage;
import app.dao.McbpCardDao;
import app.dao.OperationDao;
import app.dao.PaymentDao;
import app.dao.ShowcaseDao;
import app.dao.YmAccountDao2;
import app.experiments.ExperimentStore;
import app.hosts.HostConfig;
import app.hosts.HostsConfigManager;
import app.injection.topup.TopUpWidgetApiFactory;
import app.injection.topup.TopUpWidgetRepositoryFactory;
import app.migration.di.MigrationAccountManagerFactory;
import app.remoteconfig.RemoteConfigProvider;
import app.session.SessionProvider;
import app.settings.BooleanFlag;
import app.wallet.FoodStateStorage;
import cards.design.InjectingLifecycleCallbacks;
import cashback.di2.CashbackFeatureModule;
import cashback.di2.CashbackStoreProvider;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import debug.hosts.GarroTroRepository;
import deviceid.DeviceIdSupplier;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import logging.di.LoggingProvider;
import logging.di.LogsPresenterFactory;
import marketing.pushstate.VallaNexStateStore;
import network.converter.ApiClient2;
import network.converter.InternalApiClient;
import okhttp3.OkHttpClient;
import prirofen.PriroFenExperimentProvider;
import push.notifications.PushNotificationsInitializer;
import ru.quasano.money.App;
import ru.quasano.money.AppInjector;
import ru.quasano.money.EvtaTia;
import ru.quasano.money.abtesting.di.ABExperimentsModule;
import ru.quasano.money.database.AppDatabase;
import ru.quasano.money.databaseDebug.DebugAppDatabase;
import ru.quasano.money.di.AppModule;
import ru.quasano.money.di.RemoteConfigProviderModule;
import ru.quasano.money.di.WalletFragmentModule;
import ru.quasano.money.galraTra.worker.GetAvailablePollWorker;
import ru.quasano.money.galraTra.worker.SurveySubmitResultWorker;
import ru.quasano.money.galraTra.worker.SurveyTrackDisplayedWorker;
import ru.quasano.money.images.loader.ImageLoader;
import ru.quasano.money.migration_account.di.MigrationAccountModule;
import ru.quasano.money.migration_account.utils.MigrationAccountManager;
import ru.quasano.money.notifications.pushes.HmsTokenHelperImpl;
import ru.quasano.money.notifications.pushes.SubscribeMoneyPushWorker;
import ru.quasano.money.rateme.RateMeWorker;
import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;
import ru.quasano.money.utils.ThemeNameResolver;
import ru.quasano.money.utils.dialogscontroller.DialogsController;
import ru.quasano.money.utils.logging.LogBuffer;
import ru.quasano.money.view.worker.ChangeMainMenuButtonsWorker;
import ru.quasano.money.view.worker.ChangeSelectedThemeWorker;
import ru.quasano.money.view.worker.LoadMobileSettingsWorker;
import ru.quasano.money.wallet.di.WalletApiModule;
import shortcut.CashbackShortcutHelper;
import talrodex.TalroDexSource;
import ui.theme.ThemeRepository;
import vallanex.injection.VallaNexApiFactory;
import vallanex.injection.VallaNexApiProvider;
import wallet.api.services.ProfileRepository;
import wallet.api.services.ProfileService;

/**
 * Application graph behind {@link AppComponent2}, written in the form Dagger generates for a
 * component in fast-init mode: one {@link SwitchingProvider} per binding, calling the static
 * provide methods of the checked-in factories (or the module method where a binding has no
 * factory), with {@link DoubleCheck} around every {@code @Singleton} binding and
 * {@link SingleCheck} around the {@code @Reusable} database.
 *
 * <p>{@link #builder()} is the only entry point; {@code setApplication} must be called before
 * {@code build()}. {@code inject(App)} hands every object App needs to {@link AppInjector}.
 *
 * <p>Bindings from modules that are plain classes (StorageModule, HostsModule, ConfigModule and
 * the other unannotated ones) that hold app-wide state - the preferences, the account provider,
 * the host configuration and the remote config - are kept single so that App, EvtaTia and the API
 * client share one instance, as they would under the application scope.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent2.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent2.Builder {
    private App setApplication;

    @Override
    public Builder setApplication(App application) {
      this.setApplication = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent2 build() {
      Preconditions.checkBuilderRequirement(setApplication, App.class);
      return new AppComponent2Impl(new AppModule(), new DatabaseModule(), new StorageModule(),
          new HostsModule(), new ConfigModule(), new ConfigurationModule(),
          new AccountStateModule(), new AnalyticsSenderModule(), new WalletFragmentModule(),
          new RemoteConfigProviderModule(), new TopUpWidgetModule(), new ABExperimentsModule(),
          new WalletApiModule(), new CashbackFeatureModule(), new LoggingProvider(),
          new MigrationAccountModule(), setApplication);
    }
  }

  private static final class AppComponent2Impl implements AppComponent2 {
    private final App setApplication;

    private final AppModule appModule;

    private final DatabaseModule databaseModule;

    private final StorageModule storageModule;

    private final HostsModule hostsModule;

    private final ConfigModule configModule;

    private final ConfigurationModule configurationModule;

    private final AccountStateModule accountStateModule;

    private final AnalyticsSenderModule analyticsSenderModule;

    private final WalletFragmentModule walletFragmentModule;

    private final RemoteConfigProviderModule remoteConfigProviderModule;

    private final TopUpWidgetModule topUpWidgetModule;

    private final ABExperimentsModule aBExperimentsModule;

    private final WalletApiModule walletApiModule;

    private final CashbackFeatureModule cashbackFeatureModule;

    private final LoggingProvider loggingProvider;

    private final MigrationAccountModule migrationAccountModule;

    private final AppComponent2Impl appComponent2Impl = this;

    private Provider<Application> provideApplicationProvider;

    private Provider<Context> provideContextProvider;

    private Provider<AppPreferences> provideConfigProvider;

    private Provider<AccountPrefsProvider> provideClientProvider;

    private Provider<AccountProvider> provideServiceProvider;

    private Provider<UserAgentProvider> provideAppContextHolderProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<SessionProvider> provideApiServiceProvider;

    private Provider<AccountPrefsManager> provideClientProvider2;

    private Provider<ThemeRepository> provideServiceProvider2;

    private Provider<EvtaTia> provideEvtaTiaProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpClient> provideDefaultHttpClientProvider;

    private Provider<DebugAppDatabase> provideDebugAppDatabaseProvider;

    private Provider<GarroTroRepository> provideDebugDaoProvider;

    private Provider<HostsConfigManager> provideRepositoryProvider;

    private Provider<ConfigManager> provideSessionProvider;

    private Provider<InternalApiClient> provideBootstrapProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CoroutineScope> provideInstanceProvider;

    private Provider<OperationDao> provideDaoProvider;

    private Provider<ShowcaseDao> provideRepositoryProvider2;

    private Provider<LocalCategoriesStorage> provideSecondRepositoryProvider;

    private Provider<YmAccountDao2> provideThirdRepositoryProvider;

    private Provider<PaymentDao> provideRepositoryProvider3;

    private Provider<McbpCardDao> provideRepositoryProvider4;

    private Provider<RemoteConfigProvider> provideSettingsProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<CashbackShortcutHelper> provideCashbackStoreProvider;

    private Provider<CoroutineDispatcher> provideDispatcherProvider;

    private Provider<HostConfig> provideFacadeProvider;

    private Provider<ApiClient2> provideServiceProvider3;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private AppComponent2Impl(AppModule appModuleParam, DatabaseModule databaseModuleParam,
        StorageModule storageModuleParam, HostsModule hostsModuleParam,
        ConfigModule configModuleParam, ConfigurationModule configurationModuleParam,
        AccountStateModule accountStateModuleParam,
        AnalyticsSenderModule analyticsSenderModuleParam,
        WalletFragmentModule walletFragmentModuleParam,
        RemoteConfigProviderModule remoteConfigProviderModuleParam,
        TopUpWidgetModule topUpWidgetModuleParam, ABExperimentsModule aBExperimentsModuleParam,
        WalletApiModule walletApiModuleParam, CashbackFeatureModule cashbackFeatureModuleParam,
        LoggingProvider loggingProviderParam, MigrationAccountModule migrationAccountModuleParam,
        App setApplicationParam) {
      this.setApplication = setApplicationParam;
      this.appModule = appModuleParam;
      this.databaseModule = databaseModuleParam;
      this.storageModule = storageModuleParam;
      this.hostsModule = hostsModuleParam;
      this.configModule = configModuleParam;
      this.configurationModule = configurationModuleParam;
      this.accountStateModule = accountStateModuleParam;
      this.analyticsSenderModule = analyticsSenderModuleParam;
      this.walletFragmentModule = walletFragmentModuleParam;
      this.remoteConfigProviderModule = remoteConfigProviderModuleParam;
      this.topUpWidgetModule = topUpWidgetModuleParam;
      this.aBExperimentsModule = aBExperimentsModuleParam;
      this.walletApiModule = walletApiModuleParam;
      this.cashbackFeatureModule = cashbackFeatureModuleParam;
      this.loggingProvider = loggingProviderParam;
      this.migrationAccountModule = migrationAccountModuleParam;
      initialize();
    }

    private DeviceIdSupplier deviceIdSupplier() {
      return AppServiceFactory.provideAppService(appModule, setApplication,
          provideConfigProvider.get());
    }

    private DialogsController dialogsController() {
      return DialogsControllerFactory.provideDialogsController(walletFragmentModule);
    }

    private FoodStateStorage foodStateStorage() {
      return SettingsFactory.provideSettings(walletFragmentModule,
          SharedPreferencesFactory.provideSharedPreferences(walletFragmentModule,
              provideContextProvider.get()),
          provideGsonProvider.get());
    }

    private LogBuffer logBuffer() {
      return LogsPresenterFactory.newInstance(loggingProvider);
    }

    private BooleanFlag booleanFlag() {
      return TopUpWidgetApiFactory.provide(topUpWidgetModule);
    }

    /**
     * The marketing push process state kept in the app preferences file.
     */
    private VallaNexStateStore vallaNexStateStore() {
      return VallaNexApiFactory.provideVallaNexApi(new VallaNexApiProvider(),
          provideConfigProvider.get());
    }

    private AnalyticsListener analyticsListener() {
      return SessionStorageFactory.provideSessionStorage(analyticsSenderModule, setApplication);
    }

    private ExperimentStore experimentStore() {
      return aBExperimentsModule.provideLocalSource(
          aBExperimentsModule.provideSharedPreferences(provideContextProvider.get()));
    }

    private PriroFenExperimentProvider priroFenExperimentProvider() {
      return Preconditions.checkNotNullFromProvides(
          aBExperimentsModule.provideExperimentsWidgetSource(experimentStore()));
    }

    private ProfileService profileService() {
      return Preconditions.checkNotNullFromProvides(walletApiModule.provideProfileService(
          provideOkHttpClientProvider.get(), provideFacadeProvider.get()));
    }

    private AccountRepository2 accountRepository2() {
      return BoundedServiceFactory.provideService(accountStateModule,
          provideServiceProvider.get());
    }

    private CrashReporter crashReporter() {
      return NaServiceFactory.provideNaService(configurationModule);
    }

    private ProfileRepository profileRepository() {
      return Preconditions.checkNotNullFromProvides(walletApiModule.provideAccountProfileRepository(
          profileService(), accountRepository2(), crashReporter()));
    }

    private TalroDexSource talroDexSource() {
      return TopUpWidgetRepositoryFactory.provide(topUpWidgetModule, priroFenExperimentProvider(),
          profileRepository(), provideDispatcherProvider.get());
    }

    /**
     * The only push initializer in the tree is the HMS one; it reads the push settings from the
     * remote config.
     */
    private PushNotificationsInitializer pushNotificationsInitializer() {
      return new HmsTokenHelperImpl(provideSettingsProvider.get());
    }

    private MigrationAccountManager migrationAccountManager() {
      return MigrationAccountManagerFactory.provideMigrationAccountManager(migrationAccountModule,
          provideSettingsProvider.get(), provideServiceProvider.get());
    }

    /**
     * Worker factories keyed by the worker class they build; MapWorkerFactory picks one by class
     * when WorkManager asks for a worker.
     */
    private Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> mapOfClassOfAndProviderOfWorkerFactory() {
      return MapBuilder.<Class<? extends ListenableWorker>, Provider<WorkerFactory>>newMapBuilder(8)
          .put(RateMeWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 100))
          .put(GetAvailablePollWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 101))
          .put(SurveySubmitResultWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 102))
          .put(SurveyTrackDisplayedWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 103))
          .put(ChangeMainMenuButtonsWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 104))
          .put(ChangeSelectedThemeWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 105))
          .put(LoadMobileSettingsWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 106))
          .put(SubscribeMoneyPushWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 107))
          .build();
    }

    private MapWorkerFactory mapWorkerFactory() {
      return new MapWorkerFactory(mapOfClassOfAndProviderOfWorkerFactory());
    }

    private InjectingLifecycleCallbacks injectingLifecycleCallbacks() {
      return new InjectingLifecycleCallbacks(dispatchingAndroidInjectorProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<Application>(appComponent2Impl, 0));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(appComponent2Impl, 1));
      this.provideConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponent2Impl, 2));
      this.provideClientProvider = DoubleCheck.provider(new SwitchingProvider<AccountPrefsProvider>(appComponent2Impl, 3));
      this.provideServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccountProvider>(appComponent2Impl, 4));
      this.provideAppContextHolderProvider = DoubleCheck.provider(new SwitchingProvider<UserAgentProvider>(appComponent2Impl, 5));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponent2Impl, 6));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SessionProvider>(appComponent2Impl, 7));
      this.provideClientProvider2 = DoubleCheck.provider(new SwitchingProvider<AccountPrefsManager>(appComponent2Impl, 8));
      this.provideServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<ThemeRepository>(appComponent2Impl, 9));
      this.provideEvtaTiaProvider = DoubleCheck.provider(new SwitchingProvider<EvtaTia>(appComponent2Impl, 10));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent2Impl, 11));
      this.provideDefaultHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent2Impl, 12));
      this.provideDebugAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<DebugAppDatabase>(appComponent2Impl, 13));
      this.provideDebugDaoProvider = DoubleCheck.provider(new SwitchingProvider<GarroTroRepository>(appComponent2Impl, 14));
      this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HostsConfigManager>(appComponent2Impl, 15));
      this.provideSessionProvider = DoubleCheck.provider(new SwitchingProvider<ConfigManager>(appComponent2Impl, 16));
      this.provideBootstrapProvider = DoubleCheck.provider(new SwitchingProvider<InternalApiClient>(appComponent2Impl, 17));
      this.provideAppDatabaseProvider = SingleCheck.provider(new SwitchingProvider<AppDatabase>(appComponent2Impl, 18));
      this.provideInstanceProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(appComponent2Impl, 19));
      this.provideDaoProvider = DoubleCheck.provider(new SwitchingProvider<OperationDao>(appComponent2Impl, 20));
      this.provideRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<ShowcaseDao>(appComponent2Impl, 21));
      this.provideSecondRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalCategoriesStorage>(appComponent2Impl, 22));
      this.provideThirdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YmAccountDao2>(appComponent2Impl, 23));
      this.provideRepositoryProvider3 = DoubleCheck.provider(new SwitchingProvider<PaymentDao>(appComponent2Impl, 24));
      this.provideRepositoryProvider4 = DoubleCheck.provider(new SwitchingProvider<McbpCardDao>(appComponent2Impl, 25));
      this.provideSettingsProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigProvider>(appComponent2Impl, 26));
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(appComponent2Impl, 27));
      this.provideCashbackStoreProvider = new SwitchingProvider<>(appComponent2Impl, 28);
      this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(appComponent2Impl, 29));
      this.provideFacadeProvider = DoubleCheck.provider(new SwitchingProvider<HostConfig>(appComponent2Impl, 30));
      this.provideServiceProvider3 = DoubleCheck.provider(new SwitchingProvider<ApiClient2>(appComponent2Impl, 31));
      this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(new SwitchingProvider<DispatchingAndroidInjector<Object>>(appComponent2Impl, 32));
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    private App injectApp(App instance) {
      AppInjector.injectAppConfig(instance, provideRepositoryProvider2.get());
      AppInjector.injectAppState(instance, provideSecondRepositoryProvider.get());
      AppInjector.injectEventSink(instance, provideServiceProvider2.get());
      AppInjector.injectPreferences(instance, new ThemeNameResolver());
      AppInjector.injectTracker(instance, talroDexSource());
      AppInjector.injectNotifier(instance, booleanFlag());
      AppInjector.injectPayments(instance, provideAppContextHolderProvider.get());
      AppInjector.injectSessionManager(instance, mapWorkerFactory());
      AppInjector.injectNetworkClient(instance, provideThirdRepositoryProvider.get());
      AppInjector.injectEvtaTia(instance, provideEvtaTiaProvider.get());
      AppInjector.injectCrashReporter(instance, provideClientProvider.get());
      AppInjector.injectNavigator(instance, provideServiceProvider.get());
      AppInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      AppInjector.injectCacheProvider(instance, provideBootstrapProvider);
      AppInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
      AppInjector.injectLoggingHelper(instance, logBuffer());
      AppInjector.injectLocalStorage(instance, provideSettingsProvider.get());
      AppInjector.injectHttpClientProvider(instance, provideOkHttpClientProvider);
      AppInjector.injectUserRepository(instance, DoubleCheck.lazy(provideCashbackStoreProvider));
      AppInjector.injectBillingCache(instance, deviceIdSupplier());
      AppInjector.injectDialogsController(instance, dialogsController());
      AppInjector.injectEventBus(instance, foodStateStorage());
      AppInjector.injectAnalyticsTracker(instance, pushNotificationsInitializer());
      AppInjector.injectRouter(instance, provideSessionProvider.get());
      AppInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
      AppInjector.injectSecureHttpClient(instance, provideDefaultHttpClientProvider.get());
      AppInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      AppInjector.injectJobScheduler(instance, injectingLifecycleCallbacks());
      AppInjector.injectAccountStore(instance, provideInstanceProvider.get());
      AppInjector.injectFeatureToggles(instance, vallaNexStateStore());
      AppInjector.injectLocaleManager(instance, provideRepositoryProvider4.get());
      AppInjector.injectMigrationAccountManager(instance, migrationAccountManager());
      AppInjector.injectSyncManager(instance, provideDaoProvider.get());
      AppInjector.injectPushManager(instance, provideRepositoryProvider3.get());
      AppInjector.injectWalletRepository(instance, provideConfigProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // android.app.Application
          return (T) ApplicationFactory.provideApplication(appComponent2Impl.appModule, appComponent2Impl.setApplication);

          case 1: // android.content.Context
          return (T) ContextFactory.provideContext(appComponent2Impl.appModule, appComponent2Impl.setApplication);

          case 2: // account.prefs.AppPreferences
          return (T) ApplicationModuleConfigFactory.provideConfig(appComponent2Impl.storageModule, appComponent2Impl.provideApplicationProvider.get());

          case 3: // account.prefs.di.AccountPrefsProvider
          return (T) ApplicationModuleClientFactory.provideClient(appComponent2Impl.storageModule, appComponent2Impl.provideApplicationProvider.get(), appComponent2Impl.provideConfigProvider.get());

          case 4: // account.AccountProvider
          return (T) CoreServiceFactory.provideService(appComponent2Impl.configModule);

          case 5: // api.result.UserAgentProvider
          return (T) ContextProviderFactory.provideAppContextHolder(appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get());

          case 6: // com.google.gson.Gson
          return (T) AppModuleGsonFactory.provideGson(appComponent2Impl.appModule);

          case 7: // app.session.SessionProvider
          return (T) ApiServiceFactory.provideApiService(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.provideGsonProvider.get(), appComponent2Impl.provideConfigProvider.get());

          case 8: // account.prefs.AccountPrefsManager
          return (T) ClientFactory2.provideClient(appComponent2Impl.appModule, appComponent2Impl.provideApiServiceProvider.get());

          case 9: // ui.theme.ThemeRepository
          return (T) ServiceWithConfigFactory.provideService(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.provideClientProvider2.get());

          case 10: // ru.quasano.money.EvtaTia
          return (T) EvtaTiaFactory.provideEvtaTia(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.provideConfigProvider.get(), appComponent2Impl.provideServiceProvider.get(), appComponent2Impl.provideServiceProvider2.get(), appComponent2Impl.provideAppContextHolderProvider.get());

          case 11: // okhttp3.OkHttpClient, the plain client of EvtaTia
          return (T) OkHttpClientFactory.provideOkHttpClient(appComponent2Impl.appModule, appComponent2Impl.provideEvtaTiaProvider.get());

          case 12: // okhttp3.OkHttpClient, the secure client of the app module
          return (T) AppModuleDefaultHttpClientFactory.provideDefaultHttpClient(appComponent2Impl.appModule, appComponent2Impl.provideEvtaTiaProvider.get());

          case 13: // ru.quasano.money.databaseDebug.DebugAppDatabase
          return (T) DebugAppDatabaseFactory.provideDebugAppDatabase(appComponent2Impl.databaseModule, appComponent2Impl.provideApplicationProvider.get());

          case 14: // debug.hosts.GarroTroRepository
          return (T) DebugDaoFactory.provideDebugDao(appComponent2Impl.databaseModule, appComponent2Impl.provideDebugAppDatabaseProvider.get());

          case 15: // app.hosts.HostsConfigManager
          return (T) RepositoryFactory.provideRepository(appComponent2Impl.hostsModule);

          case 16: // app.config3.ConfigManager
          return (T) SessionFactory.provideSession(appComponent2Impl.hostsModule, appComponent2Impl.provideDebugDaoProvider.get(), appComponent2Impl.provideRepositoryProvider.get());

          case 17: // network.converter.InternalApiClient
          return (T) BootstrapFactory.provideBootstrap(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.provideEvtaTiaProvider.get(), appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideSessionProvider.get());

          case 18: // ru.quasano.money.database.AppDatabase
          return (T) AppDatabaseFactory.provideAppDatabase(appComponent2Impl.databaseModule, appComponent2Impl.provideApplicationProvider.get());

          case 19: // kotlinx.coroutines.CoroutineScope
          return (T) ProviderFactory7.provideInstance(appComponent2Impl.databaseModule);

          case 20: // app.dao.OperationDao
          return (T) DatabaseDaoFactory.provideDao(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 21: // app.dao.ShowcaseDao
          return (T) DatabaseRepositoryFactory.provideRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 22: // app.dao.LocalCategoriesStorage
          return (T) DatabaseRepositoryFactoryB.provideSecondRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 23: // app.dao.YmAccountDao2
          return (T) DatabaseRepositoryFactoryC.provideThirdRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 24: // app.dao.PaymentDao
          return (T) PaymentDaoFactory.provideRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 25: // app.dao.McbpCardDao
          return (T) McbpCardDaoFactory.provideRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 26: // app.remoteconfig.RemoteConfigProvider
          return (T) RemoteConfigSettingsFactory.provideSettings(appComponent2Impl.remoteConfigProviderModule, RemoteConfigPreferencesFactory.providePreferences(appComponent2Impl.remoteConfigProviderModule, appComponent2Impl.setApplication), RemoteConfigDebugPreferencesFactory.provideDebugPreferences(appComponent2Impl.remoteConfigProviderModule, appComponent2Impl.setApplication));

          case 27: // ru.quasano.money.images.loader.ImageLoader
          return (T) ImageLoaderFactory.provideImageLoader(appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get(), appComponent2Impl.provideDefaultHttpClientProvider.get());

          case 28: // shortcut.CashbackShortcutHelper
          return (T) CashbackStoreProvider.provideCashbackStore(appComponent2Impl.cashbackFeatureModule, appComponent2Impl.provideContextProvider.get(), appComponent2Impl.provideServiceProvider2.get());

          case 29: // kotlinx.coroutines.CoroutineDispatcher, the IO dispatcher
          return (T) AppModuleDispatcherFactory.provideDispatcher(appComponent2Impl.appModule);

          case 30: // app.hosts.HostConfig
          return (T) FacadeFactory.provideFacade(appComponent2Impl.hostsModule, appComponent2Impl.provideSessionProvider.get());

          case 31: // network.converter.ApiClient2
          return (T) AppModuleServiceFactory.provideService(appComponent2Impl.appModule, appComponent2Impl.provideBootstrapProvider.get());

          case 32: // dagger.android.DispatchingAndroidInjector<java.lang.Object>
          return (T) DispatchingAndroidInjector_Factory.<Object>newInstance(appComponent2Impl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());

          case 100: // ru.quasano.money.rateme.RateMeWorker
          return (T) new RateMeWorker.RateMeWorkerFactory();

          case 101: // ru.quasano.money.galraTra.worker.GetAvailablePollWorker
          return (T) new GetAvailablePollWorker.GetAvailablePollWorkerFactory();

          case 102: // ru.quasano.money.galraTra.worker.SurveySubmitResultWorker
          return (T) new SurveySubmitResultWorker.SurveySubmitResultWorkerFactory(appComponent2Impl.analyticsListener());

          case 103: // ru.quasano.money.galraTra.worker.SurveyTrackDisplayedWorker
          return (T) new SurveyTrackDisplayedWorker.SurveyWorkerFactory();

          case 104: // ru.quasano.money.view.worker.ChangeMainMenuButtonsWorker
          return (T) new ChangeMainMenuButtonsWorker.ChangeMainMenuButtonsWorkerFactory();

          case 105: // ru.quasano.money.view.worker.ChangeSelectedThemeWorker
          return (T) new ChangeSelectedThemeWorker.ChangeSelectedThemeWorkerFactory();

          case 106: // ru.quasano.money.view.worker.LoadMobileSettingsWorker
          return (T) new LoadMobileSettingsWorker.LoadMobileSettingsWorkerFactory();

          case 107: // ru.quasano.money.notifications.pushes.SubscribeMoneyPushWorker
          return (T) new SubscribeMoneyPushWorker.Factory(appComponent2Impl.provideServiceProvider3, appComponent2Impl.provideConfigProvider);

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Activity and fragment injectors keyed by the class they inject. None of the
     * AndroidInjector subcomponents of the tree has an implementation yet, so the map holds no
     * entry and InjectingLifecycleCallbacks leaves every activity and fragment as it is.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap();
    }
  }
}
