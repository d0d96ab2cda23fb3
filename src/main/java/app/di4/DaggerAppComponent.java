package app.di4;

import app.common.messages.ResourceFailureMessageProvider;
import app.remoteconfig.RemoteConfigState;
import app.feature.article.ShoppingNavigatorImpl;
import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;
import shopping.ShoppingSearchProvider;
import app.card.injection.ContactlessModule;
import app.card.injection.ContactlessRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsApiFactory;
import app.cards.navigation.ScreenPresenterFactory;
import app.di.auth.AuthFeatureComponent;
import app.di2.GalraTraEventFactory;
import app.di3.FeatureComponentFactory;
import app.di5.AppDependencies;
import app.di6.ScreenFactory;
import app.identification.di2.StoreModule;
import app.mainmenu.MainMenuDependenciesFactory;
import app.marketing.HandlerFactory;
import app.results.di.ResultsInteractorFactory;
import app.shortcut.di.ImageSourceFactory;
import bonuses.di.BonusesPresenterFactory;
import cashback.di2.CashbackPerCheckProvider;
import cashback.di2.IsCashbackEnabledUseCaseProvider;
import commonfeature.CommonFeatureProvider;
import content2.StaticContentFactory;
import favorites.FavoritesViewModelFactory;
import kotlinx.coroutines.Dispatchers;
import loyalty.di.PresenterFactory;
import milanor.MilaNorDependenciesFactory;
import onboarding.OnboardingFeatureDependenciesProvider;
import ru.quasano.money.cards.di.modules.CommonCardsModule;
import ru.quasano.money.di.ModulesFeatureDependenciesProviderImpl;
import ru.quasano.money.di.PaymentApiProviderModule;
import ru.quasano.money.di.ShowcaseScreenIntegrationModule;
import ru.quasano.money.di.SuggestionApiProviderModule;
import ru.quasano.money.onboarding.OnboardingIntegrationImpl;
import ru.quasano.money.settings_api.di.modules.MobileApplicationSettingsModule;
import shopping.ShoppingPresenterProvider;
import showcase.dialog.injection.ManualInputPresenterFactory;
import showcase.dialog.injection.ShowcaseFormModule;
import showcase.dialog.injection.SuggestionsModuleFactory;
import abtesting.AbTestingRepository;
import abtesting.walletqr.WalletQrExperiment;
import account.AccountProvider;
import account.prefs.AccountPrefsManager;
import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;
import account2.AccountRepository2;
import accountsettings.AccountSettings;
import analytics4.AnalyticsListener;
import analytics4.CrashReporter;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import api.result.UserAgentProvider;
import app.auth.jaldalin.JaldaLinStateMapper;
import app.cards.client.CardApi;
import app.config3.ConfigManager;
import app.credit.injection.MiteRoActivityInjector;
import app.credit.injection.MiteRoActivity_MembersInjector;
import app.credit.injection.MiteRoDetailsActivityInjector;
import app.credit.injection.MiteRoDetailsActivity_MembersInjector;
import app.dao.LocalCategoriesStorage;
import app.dao.McbpCardDao;
import app.dao.OperationDao;
import app.dao.PaymentDao;
import app.dao.ShowcaseDao;
import app.dao.YmAccountDao2;
import app.datetime.format.MoneyFormatter;
import app.di.subcomponents2.EntryPointActivitySubcomponent;
import app.di.subcomponents2.WalletActivitySubcomponent;
import app.entrypoint.di.EntryPointActivity_MembersInjector;
import app.events.IntentHandler;
import app.experiments.ExperimentStore;
import app.hosts.HostConfig;
import app.hosts.HostsConfigManager;
import app.identification.di2.WalletModule;
import app.injection.topup.TopUpWidgetApiFactory;
import app.injection.topup.TopUpWidgetInteractorFactory;
import app.injection.topup.TopUpWidgetRepositoryFactory;
import app.migration.di.MigrationAccountManagerFactory;
import app.notifications22.SoltaNorRepository;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import app.session.SessionProvider;
import app.settings.BooleanFlag;
import app.startup.StartupInteractor;
import app.wallet.FoodStateStorage;
import auth.jaldalin.injection.JaldaLinInjector;
import cards.design.InjectingLifecycleCallbacks;
import cashback.di2.CashbackFeatureModule;
import cashback.di2.CashbackStoreProvider;
import cashback.ui.WalletFragmentInjector;
import com.google.gson.Gson;
import content.ContentApi2;
import content2.StaticContentRepositoryFactory;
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
import di.JaldaLinFragmentSubcomponent;
import di.WalletFragmentSubcomponent;
import experiments.abtesting.ButtonCatalogPaymentsExperiment;
import flags.FlagHolder;
import identification.api.ConfirmationApi;
import identification.data.PersonalDataRepository;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import logging.di.LoggingProvider;
import logging.di.LogsPresenterFactory;
import marketing.pushstate.VallaNexStateStore;
import navigation.Navigator2;
import network.converter.ApiClient2;
import network.converter.InternalApiClient;
import notifications.settings.NotificationsSettingsCommands;
import okhttp3.OkHttpClient;
import prirofen.PriroFenExperimentProvider;
import push.notifications.PushNotificationsInitializer;
import ru.evtatia.sdk.wallet_api_feed_notification_specification.api.NotificationFeedApi;
import ru.evtatia.sdk.wallet_api_marketing_specification.api.MarketingApi;
import ru.evtatia.sdk.yooprofiler.YooProfiler;
import ru.quasano.money.App;
import ru.quasano.money.AppInjector;
import ru.quasano.money.EvtaTia;
import ru.quasano.money.abtesting.di.ABExperimentsModule;
import ru.quasano.money.auth.AuthManager;
import ru.quasano.money.auth.jaldaLin.impl.JaldaLinViewModelFactory;
import ru.quasano.money.auth.jaldaLin.presentation.JaldaLinFragment;
import ru.quasano.money.credit.view.miteRo.MiteRoActivity;
import ru.quasano.money.credit.view.miteRo.MiteRoDetailsActivity;
import ru.quasano.money.database.AppDatabase;
import ru.quasano.money.databaseDebug.DebugAppDatabase;
import ru.quasano.money.di.AppModule;
import ru.quasano.money.di.RemoteConfigProviderModule;
import ru.quasano.money.di.TransferApiProviderModule;
import ru.quasano.money.di.WalletFragmentModule;
import ru.quasano.money.entryPoint.impl.EntryPointViewModelFactory;
import ru.quasano.money.entryPoint.presentation.EntryPointActivity;
import ru.quasano.money.galraTra.worker.GetAvailablePollWorker;
import ru.quasano.money.galraTra.worker.SurveySubmitResultWorker;
import ru.quasano.money.galraTra.worker.SurveyTrackDisplayedWorker;
import ru.quasano.money.images.loader.ImageLoader;
import ru.quasano.money.immutable.content.di.StaticContentModule;
import ru.quasano.money.migration_account.di.MigrationAccountModule;
import ru.quasano.money.migration_account.utils.MigrationAccountManager;
import ru.quasano.money.notifications.pushes.HmsTokenHelperImpl;
import ru.quasano.money.notifications.pushes.SubscribeMoneyPushWorker;
import ru.quasano.money.rateme.RateMeWorker;
import ru.quasano.money.settings.marketing.di.NotificationsSettingsModule;
import ru.quasano.money.soltaNor.di.SoltaNorModule;
import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;
import ru.quasano.money.utils.ThemeNameResolver;
import ru.quasano.money.utils.dialogscontroller.DialogsController;
import ru.quasano.money.utils.logging.LogBuffer;
import ru.quasano.money.view.WalletActivity;
import ru.quasano.money.view.WalletActivityInjector;
import ru.quasano.money.view.fragments.main.WalletFragment;
import ru.quasano.money.view.worker.ChangeMainMenuButtonsWorker;
import ru.quasano.money.view.worker.ChangeSelectedThemeWorker;
import ru.quasano.money.view.worker.LoadMobileSettingsWorker;
import ru.quasano.money.wallet.di.WalletApiModule;
import seldador.SeldaDorSource;
import shopping.ShoppingModule2;
import shopping.ShoppingRepositoryProvider;
import shopping.ShoppingServiceProvider;
import shopping2.ShoppingNavigator;
import shops.repository.CatalogListRepository;
import shortcut.CashbackShortcutHelper;
import survey.state.SurveyActions;
import talrodex.LandaZaStatusSource;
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
 *
 * <p>The screens of the start path (EntryPointActivity, JaldaLinFragment, WalletActivity,
 * WalletFragment, MiteRoActivity and MiteRoDetailsActivity) are injected through
 * {@link DispatchingAndroidInjector}: each has a subcomponent factory in
 * {@code mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()} and a subcomponent implementation
 * below that builds the screen's objects from this graph and the screen's own modules.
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
          new MigrationAccountModule(), new AnalyticsEntryMethodModule(), new ProfilerModule(),
          setApplication);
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

    private final AnalyticsEntryMethodModule analyticsEntryMethodModule;

    private final ProfilerModule profilerModule;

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

    private Provider<EntryPointActivitySubcomponent.Builder> entryPointActivitySubcomponentBuilderProvider;

    private Provider<JaldaLinFragmentSubcomponent.Factory> jaldaLinFragmentSubcomponentFactoryProvider;

    private Provider<FlagHolder> provideComponentProvider;

    private Provider<UrlOpener> provideApiClientProvider;

    private Provider<WalletActivitySubcomponent.Builder> walletActivitySubcomponentBuilderProvider;

    private Provider<MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder> miteRoActivitySubcomponentBuilderProvider;

    private Provider<MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder> miteRoDetailsActivitySubcomponentBuilderProvider;

    private Provider<AccountSettings> provideServiceProvider4;

    private Provider<MoneyFormatter> provideEmptyAnalyticsProvider;

    private Provider<YooProfiler> provideYooProfilerProvider;

    private Provider<WalletFragmentSubcomponent.Factory> walletFragmentSubcomponentFactoryProvider;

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
        AnalyticsEntryMethodModule analyticsEntryMethodModuleParam,
        ProfilerModule profilerModuleParam, App setApplicationParam) {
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
      this.analyticsEntryMethodModule = analyticsEntryMethodModuleParam;
      this.profilerModule = profilerModuleParam;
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

    private MarketingApi marketingApi() {
      return Preconditions.checkNotNullFromProvides(aBExperimentsModule.provideMarketingApi(
          provideOkHttpClientProvider.get(), provideFacadeProvider.get()));
    }

    /**
     * Not scoped: each injection gets a new repository over the shared experiment store.
     */
    private AbTestingRepository abTestingRepository() {
      return Preconditions.checkNotNullFromProvides(aBExperimentsModule.provideRepository(
          marketingApi(), experimentStore(), provideDispatcherProvider.get(),
          provideConfigProvider.get()));
    }

    private ButtonCatalogPaymentsExperiment buttonCatalogPaymentsExperiment() {
      return Preconditions.checkNotNullFromProvides(
          aBExperimentsModule.provideExperimentsStateSource(experimentStore()));
    }

    private WalletQrExperiment walletQrExperiment() {
      return Preconditions.checkNotNullFromProvides(
          aBExperimentsModule.provideExperimentsSource(experimentStore()));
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

    /**
     * The feature component holders' dependencies: each holder gets a provider that builds its
     * dependencies from this graph when the feature first asks for them.
     */
    private Refreshable refreshable() {
      Provider<ShoppingNavigator> shoppingNavigator = () -> ShoppingServiceProvider.provideService(
          new ShoppingModule2(), provideContextProvider.get(),
          ShoppingRepositoryProvider.provideRepository(new ShoppingModule2(), contentApi2()));
      Provider<ResourceFailureMessageProvider> failureMessages =
          ContextualServiceFactory.create(appModule, provideContextProvider);
      Provider<IntentHandler> deeplinkRouter = () -> PaymentModuleFactory.providePaymentApi(
          new DeeplinkModule(), provideFacadeProvider.get(), shoppingNavigator.get(),
          provideSettingsProvider.get());
      Provider<RemoteConfigState> remoteConfigState = () -> RemoteConfigManagerFactory.provideRemoteConfigManager(
          remoteConfigProviderModule, provideGsonProvider.get(),
          remoteConfigProviderModule.provideRemoteConfigPreferences(setApplication),
          provideSettingsProvider.get(),
          RemoteConfigFactory.provideRemoteConfig(remoteConfigProviderModule, setApplication,
              provideOkHttpClientProvider.get(), provideFacadeProvider.get()),
          provideServiceProvider.get(), provideConfigProvider.get());
      ModulesFeatureDependenciesProviderImpl impl = new ModulesFeatureDependenciesProviderImpl(
          () -> MainComponentFactory.provideMainComponent(provideContextProvider.get(),
              analyticsListener(), Dispatchers.getDefault(), provideDispatcherProvider.get(),
              provideFacadeProvider.get(), provideEvtaTiaProvider.get().getAuthorizedHttpClient(),
              provideEvtaTiaProvider.get().getAuthCenterHttpClient(),
              provideEvtaTiaProvider.get().getImageHttpClient(),
              provideEvtaTiaProvider.get().getHttpClient(), provideYooProfilerProvider.get(),
              provideServiceProvider.get(), provideServiceProvider2.get(), deeplinkRouter.get(),
              deviceIdSupplier(), provideApiServiceProvider.get(), provideClientProvider.get(),
              provideRepositoryProvider.get()),
          () -> FavoritesViewModelFactory.provideViewModel(setApplication,
              provideRepositoryProvider2.get(), provideSecondRepositoryProvider.get(),
              TransferApiProviderModuleFactory.provideTransferApi(new TransferApiProviderModule(),
                  provideFacadeProvider.get(), provideOkHttpClientProvider.get()),
              PaymentApiFactory.providePaymentApi(new PaymentApiProviderModule(),
                  provideFacadeProvider.get(), provideOkHttpClientProvider.get())),
          () -> HandlerFactory.newInstance(provideApiClientProvider.get(), provideConfigProvider.get(),
              provideSettingsProvider.get(), dialogsController()),
          () -> new AuthFeatureComponent(
              AuthModuleLegacyAuthFactory.provideLegacyAuth(new AuthRepositoriesModule()),
              AuthModuleWebAuthorizationRepositoryFactory.provideWebAuthorizationRepository(
                  new AuthRepositoriesModule(), setApplication, provideFacadeProvider.get(),
                  provideSessionProvider.get()),
              provideAppContextHolderProvider.get()),
          () -> ScreenFactory.newInstance(setApplication, provideSettingsProvider.get()),
          () -> CashbackPerCheckProvider.provideCashbackPerCheck(provideApiClientProvider.get(),
              provideSettingsProvider.get(),
              IsCashbackEnabledUseCaseProvider.provideIsCashbackEnabledUseCase(
                  cashbackFeatureModule, profileRepository(), provideServiceProvider4.get())),
          () -> BonusesPresenterFactory.newInstance(failureMessages.get()),
          () -> ShoppingPresenterProvider.provideHolder(shoppingNavigator.get(),
              provideAppContextHolderProvider.get(), failureMessages.get()),
          () -> new MilaNorDependenciesFactory(articleShoppingNavigator(shoppingNavigator.get())),
          () -> ImageSourceFactory.newInstance(failureMessages.get(), provideImageLoaderProvider.get()),
          CommonFeatureProvider::new,
          () -> app.card.ContextFactory.newInstance(provideContextProvider.get()),
          () -> ResultsInteractorFactory.newInstance(
              ContextualServiceFactory2.provideService(appModule, provideContextProvider.get())),
          () -> PresenterFactory.newInstance(provideImageLoaderProvider.get(),
              provideConfigProvider.get(), provideApiClientProvider.get(),
              provideSettingsProvider.get(), new StoreModule().provideStore()),
          () -> new FeatureComponentFactory(provideConfigProvider.get(), provideSettingsProvider.get()),
          () -> GalraTraEventFactory.newInstance(provideConfigProvider.get(), provideSettingsProvider.get()),
          () -> new OnboardingFeatureDependenciesProvider(
              new OnboardingIntegrationImpl(remoteConfigState.get(),
                  CommonCardsModule_ProvideCardsApiFactory.proxyProvideCardsApi(new CommonCardsModule(),
                      provideOkHttpClientProvider.get(), provideFacadeProvider.get()),
                  provideServiceProvider.get(), provideApiClientProvider.get(), deeplinkRouter.get()),
              settings.di.SettingsFactory.provideSettings(new MobileApplicationSettingsModule(),
                  new MainMenuDependenciesFactory().create().buttonTitleMapper()),
              provideClientProvider2.get()),
          () -> app.presenter.PresenterFactory.newInstance(SuggestionApiFactory.provideSuggestionApi(
              new SuggestionApiProviderModule(), provideOkHttpClientProvider.get(),
              provideFacadeProvider.get())),
          () -> new AppDependencies(setApplication, provideYooProfilerProvider.get()),
          MainMenuDependenciesFactory::new,
          () -> ScreenPresenterFactory.newInstance(ProviderFactory5.provideInstance(new NavigationModule()),
              provideSettingsProvider.get(), remoteConfigState.get(),
              SuggestionsModuleFactory.provideShowcaseRepository(new ShowcaseFormModule(),
                  provideServiceProvider3),
              ManualInputPresenterFactory.provideRenderer(new ShowcaseFormModule(),
                  ShowcaseIntegrationFactory.provideShowcaseIntegration(
                      new ShowcaseScreenIntegrationModule(), provideServiceProvider.get(),
                      provideApiClientProvider.get())),
              provideEmptyAnalyticsProvider.get(), provideConfigProvider.get(),
              StaticContentFactory.provideStaticContent(new StaticContentModule(),
                  provideContextProvider.get(), contentApi2(), provideGsonProvider.get(),
                  provideDispatcherProvider.get()),
              ModuleProviderFactory.provideInstance(appModule), contentApi2(),
              new ContactlessModule().provideStatusProvider(
                  ContactlessRepositoryFactory.provide(new ContactlessModule())),
              provideServiceProvider4.get(), ServiceFactory.provideService(appModule)));
      return ModulesProviderFactory.provideModulesProvider(appModule, impl);
    }

    /**
     * The shopping navigation that the stories feature opens articles and shops with.
     */
    private app.feature.article.ShoppingNavigator articleShoppingNavigator(ShoppingNavigator shoppingIntegration) {
      ShoppingModule shoppingModule = new ShoppingModule();
      YooshoppingShopApi shopApi = shoppingModule.provideYooshoppingShopApi(
          provideOkHttpClientProvider.get(), provideFacadeProvider.get());
      return new ShoppingNavigatorImpl(
          ShoppingSearchProvider.provideSearch(shoppingModule, provideDispatcherProvider.get(),
              shoppingModule.provideArticlesRepository(shopApi),
              shoppingModule.provideShopsRepository(provideContextProvider.get(), shopApi),
              shoppingModule.provideWishlistRepository(shoppingModule.provideYooshoppingWishlistApi(
                  provideOkHttpClientProvider.get(), provideFacadeProvider.get()), shopApi)),
          provideApiClientProvider.get(), analyticsListener(), shoppingIntegration);
    }

    private ContentApi2 contentApi2() {
      return StaticContentRepositoryFactory.provideRepository(new StaticContentModule(),
          provideOkHttpClientProvider.get(), provideFacadeProvider.get());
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
      this.entryPointActivitySubcomponentBuilderProvider = new SwitchingProvider<EntryPointActivitySubcomponent.Builder>(appComponent2Impl, 33);
      this.jaldaLinFragmentSubcomponentFactoryProvider = new SwitchingProvider<JaldaLinFragmentSubcomponent.Factory>(appComponent2Impl, 34);
      this.provideComponentProvider = DoubleCheck.provider(new SwitchingProvider<FlagHolder>(appComponent2Impl, 35));
      this.provideApiClientProvider = DoubleCheck.provider(new SwitchingProvider<UrlOpener>(appComponent2Impl, 36));
      this.walletActivitySubcomponentBuilderProvider = new SwitchingProvider<WalletActivitySubcomponent.Builder>(appComponent2Impl, 37);
      this.miteRoActivitySubcomponentBuilderProvider = new SwitchingProvider<MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder>(appComponent2Impl, 38);
      this.miteRoDetailsActivitySubcomponentBuilderProvider = new SwitchingProvider<MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder>(appComponent2Impl, 39);
      this.provideServiceProvider4 = DoubleCheck.provider(new SwitchingProvider<AccountSettings>(appComponent2Impl, 40));
      this.provideEmptyAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<MoneyFormatter>(appComponent2Impl, 41));
      this.provideYooProfilerProvider = DoubleCheck.provider(new SwitchingProvider<YooProfiler>(appComponent2Impl, 42));
      this.walletFragmentSubcomponentFactoryProvider = new SwitchingProvider<WalletFragmentSubcomponent.Factory>(appComponent2Impl, 43);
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
      AppInjector.injectSecureStorage(instance, refreshable());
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

          case 33: // app.di.subcomponents2.EntryPointActivitySubcomponent.Builder
          return (T) new EntryPointActivitySubcomponentBuilder(appComponent2Impl);

          case 34: // di.JaldaLinFragmentSubcomponent.Factory
          return (T) new JaldaLinFragmentSubcomponentFactory(appComponent2Impl);

          case 35: // flags.FlagHolder
          return (T) ComponentFactory.provideComponent(appComponent2Impl.analyticsEntryMethodModule);

          case 36: // app.resources.third.UrlOpener
          return (T) ApiClientFactory.provideApiClient(appComponent2Impl.appModule);

          case 37: // app.di.subcomponents2.WalletActivitySubcomponent.Builder
          return (T) new WalletActivitySubcomponentBuilder(appComponent2Impl);

          case 38: // app.credit.injection.MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder
          return (T) new MiteRoActivitySubcomponentBuilder(appComponent2Impl);

          case 39: // app.credit.injection.MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder
          return (T) new MiteRoDetailsActivitySubcomponentBuilder(appComponent2Impl);

          case 40: // accountsettings.AccountSettings
          return (T) ServiceProviderFactory.provideService(appComponent2Impl.appModule, appComponent2Impl.provideClientProvider2.get());

          case 41: // app.datetime.format.MoneyFormatter
          return (T) Preconditions.checkNotNullFromProvides(appComponent2Impl.appModule.provideEmptyAnalytics());

          case 42: // ru.evtatia.sdk.yooprofiler.YooProfiler
          return (T) YooProfilerFactory.provideYooProfiler(appComponent2Impl.profilerModule, appComponent2Impl.provideApplicationProvider.get());

          case 43: // di.WalletFragmentSubcomponent.Factory
          return (T) new WalletFragmentSubcomponentFactory(appComponent2Impl);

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
     * Activity and fragment injectors keyed by the class they inject: the screens of the start
     * path. InjectingLifecycleCallbacks leaves every activity and fragment without an entry as it
     * is.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
          .put(EntryPointActivity.class, (Provider) entryPointActivitySubcomponentBuilderProvider)
          .put(JaldaLinFragment.class, (Provider) jaldaLinFragmentSubcomponentFactoryProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
          .put(WalletFragment.class, (Provider) walletFragmentSubcomponentFactoryProvider)
          .put(MiteRoActivity.class, (Provider) miteRoActivitySubcomponentBuilderProvider)
          .put(MiteRoDetailsActivity.class, (Provider) miteRoDetailsActivitySubcomponentBuilderProvider)
          .build();
    }
  }

  private static final class EntryPointActivitySubcomponentBuilder implements EntryPointActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private EntryPointActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EntryPointActivitySubcomponent create(EntryPointActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EntryPointActivitySubcomponentImpl(appComponent2Impl, new EntryPointModule(),
          new DeeplinkModule(), new ShoppingModule2(), new StaticContentModule(), arg0);
    }
  }

  /**
   * Injects EntryPointActivity: its view model factory over the A/B testing repository and the
   * deeplink router over the hosts, the shopping navigator and the remote config. Every binding
   * of its modules is unscoped, so each activity gets its own objects.
   */
  private static final class EntryPointActivitySubcomponentImpl implements EntryPointActivitySubcomponent {
    private final EntryPointModule entryPointModule;

    private final DeeplinkModule deeplinkModule;

    private final ShoppingModule2 shoppingModule2;

    private final StaticContentModule staticContentModule;

    private final AppComponent2Impl appComponent2Impl;

    private final EntryPointActivitySubcomponentImpl entryPointActivitySubcomponentImpl = this;

    private EntryPointActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EntryPointModule entryPointModuleParam, DeeplinkModule deeplinkModuleParam,
        ShoppingModule2 shoppingModule2Param, StaticContentModule staticContentModuleParam,
        EntryPointActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.entryPointModule = entryPointModuleParam;
      this.deeplinkModule = deeplinkModuleParam;
      this.shoppingModule2 = shoppingModule2Param;
      this.staticContentModule = staticContentModuleParam;
    }

    private StartupInteractor startupInteractor() {
      return WalletProviderFactory.provideWalletProvider(entryPointModule,
          appComponent2Impl.abTestingRepository());
    }

    private EntryPointViewModelFactory entryPointViewModelFactory() {
      return EntryPointViewModelFactoryFactory.provideEntryPointViewModelFactory(entryPointModule,
          startupInteractor());
    }

    private ContentApi2 contentApi2() {
      return StaticContentRepositoryFactory.provideRepository(staticContentModule,
          appComponent2Impl.provideOkHttpClientProvider.get(),
          appComponent2Impl.provideFacadeProvider.get());
    }

    private CatalogListRepository catalogListRepository() {
      return ShoppingRepositoryProvider.provideRepository(shoppingModule2, contentApi2());
    }

    private ShoppingNavigator shoppingNavigator() {
      return ShoppingServiceProvider.provideService(shoppingModule2,
          appComponent2Impl.provideContextProvider.get(), catalogListRepository());
    }

    private IntentHandler intentHandler() {
      return PaymentModuleFactory.providePaymentApi(deeplinkModule,
          appComponent2Impl.provideFacadeProvider.get(), shoppingNavigator(),
          appComponent2Impl.provideSettingsProvider.get());
    }

    @Override
    public void inject(EntryPointActivity arg0) {
      injectEntryPointActivity(arg0);
    }

    private EntryPointActivity injectEntryPointActivity(EntryPointActivity instance) {
      EntryPointActivity_MembersInjector.injectViewModelFactory(instance, entryPointViewModelFactory());
      EntryPointActivity_MembersInjector.injectDependency(instance, intentHandler());
      return instance;
    }
  }

  private static final class JaldaLinFragmentSubcomponentFactory implements JaldaLinFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private JaldaLinFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public JaldaLinFragmentSubcomponent create(JaldaLinFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new JaldaLinFragmentSubcomponentImpl(appComponent2Impl, new JaldaLinModule(), arg0);
    }
  }

  /**
   * Injects JaldaLinFragment. The state mapper and the navigator are {@code @Reusable}, so the
   * fragment and its view model factory share one mapper.
   */
  private static final class JaldaLinFragmentSubcomponentImpl implements JaldaLinFragmentSubcomponent {
    private final JaldaLinModule jaldaLinModule;

    private final AppComponent2Impl appComponent2Impl;

    private final JaldaLinFragmentSubcomponentImpl jaldaLinFragmentSubcomponentImpl = this;

    private Provider<JaldaLinStateMapper> provideJaldaLinInteractorProvider;

    private Provider<Navigator2> provideEntryMethodStorageProvider;

    private JaldaLinFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        JaldaLinModule jaldaLinModuleParam, JaldaLinFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.jaldaLinModule = jaldaLinModuleParam;
      initialize(jaldaLinModuleParam, arg0Param);
    }

    private JaldaLinViewModelFactory jaldaLinViewModelFactory() {
      return JaldaLinViewModelFactoryProvider.provideJaldaLinViewModelFactory(jaldaLinModule,
          appComponent2Impl.analyticsListener(), provideJaldaLinInteractorProvider.get(),
          appComponent2Impl.provideComponentProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JaldaLinModule jaldaLinModuleParam,
        final JaldaLinFragment arg0Param) {
      this.provideJaldaLinInteractorProvider = SingleCheck.provider(new SwitchingProvider<JaldaLinStateMapper>(appComponent2Impl, jaldaLinFragmentSubcomponentImpl, 0));
      this.provideEntryMethodStorageProvider = SingleCheck.provider(new SwitchingProvider<Navigator2>(appComponent2Impl, jaldaLinFragmentSubcomponentImpl, 1));
    }

    @Override
    public void inject(JaldaLinFragment arg0) {
      injectJaldaLinFragment(arg0);
    }

    private JaldaLinFragment injectJaldaLinFragment(JaldaLinFragment instance) {
      JaldaLinInjector.injectStateMapper(instance, provideJaldaLinInteractorProvider.get());
      JaldaLinInjector.injectNavigator(instance, provideEntryMethodStorageProvider.get());
      JaldaLinInjector.injectViewModelFactory(instance, jaldaLinViewModelFactory());
      JaldaLinInjector.injectUrlOpener(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final JaldaLinFragmentSubcomponentImpl jaldaLinFragmentSubcomponentImpl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl,
          JaldaLinFragmentSubcomponentImpl jaldaLinFragmentSubcomponentImpl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.jaldaLinFragmentSubcomponentImpl = jaldaLinFragmentSubcomponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.auth.jaldalin.JaldaLinStateMapper
          return (T) JaldaLinStateMapperFactory.provideJaldaLinInteractor(jaldaLinFragmentSubcomponentImpl.jaldaLinModule, appComponent2Impl.provideSettingsProvider.get(), appComponent2Impl.provideConfigProvider.get());

          case 1: // navigation.Navigator2
          return (T) Navigator2Factory.provideEntryMethodStorage(jaldaLinFragmentSubcomponentImpl.jaldaLinModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class WalletActivitySubcomponentBuilder implements WalletActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private WalletActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public WalletActivitySubcomponent create(WalletActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletActivitySubcomponentImpl(appComponent2Impl, new WalletModule(), arg0);
    }
  }

  /**
   * Injects WalletActivity from the application graph; only the identification repository over
   * the confirmation API comes from its own module.
   */
  private static final class WalletActivitySubcomponentImpl implements WalletActivitySubcomponent {
    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final WalletActivitySubcomponentImpl walletActivitySubcomponentImpl = this;

    private WalletActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletModule walletModuleParam, WalletActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.walletModule = walletModuleParam;
    }

    private ConfirmationApi confirmationApi() {
      return Preconditions.checkNotNullFromProvides(walletModule.provideWalletService(
          appComponent2Impl.provideFacadeProvider.get(), appComponent2Impl.provideGsonProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get()));
    }

    private PersonalDataRepository personalDataRepository() {
      return Preconditions.checkNotNullFromProvides(
          walletModule.provideWalletRepository(confirmationApi()));
    }

    @Override
    public void inject(WalletActivity arg0) {
      injectWalletActivity(arg0);
    }

    private WalletActivity injectWalletActivity(WalletActivity instance) {
      WalletActivityInjector.injectDialogsController(instance, appComponent2Impl.dialogsController());
      WalletActivityInjector.injectApplicationConfig(instance, appComponent2Impl.provideSettingsProvider.get());
      WalletActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      WalletActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      WalletActivityInjector.injectWalletIdentificationRepository(instance, personalDataRepository());
      WalletActivityInjector.injectThemeResolver(instance, appComponent2Impl.provideServiceProvider2.get());
      WalletActivityInjector.injectPrefs(instance, appComponent2Impl.provideConfigProvider.get());
      WalletActivityInjector.injectMigrationAccountManager(instance, appComponent2Impl.migrationAccountManager());
      WalletActivityInjector.injectWalletSettings(instance, appComponent2Impl.vallaNexStateStore());
      WalletActivityInjector.injectAnalyticsEntryMethodRepository(instance, appComponent2Impl.provideComponentProvider.get());
      WalletActivityInjector.injectWalletQrExperiment(instance, appComponent2Impl.walletQrExperiment());
      WalletActivityInjector.injectButtonCatalogPaymentsExperiment(instance, appComponent2Impl.buttonCatalogPaymentsExperiment());
      return instance;
    }
  }

  private static final class WalletFragmentSubcomponentFactory implements WalletFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private WalletFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public WalletFragmentSubcomponent create(WalletFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(),
          new NotificationsSettingsModule(), new TransferApiProviderModule(), new SoltaNorModule(),
          new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects WalletFragment. Its view model factory builds, by key, the start dialogs view model
   * ("WalletStartDialogsViewModel") and the marketing notification subscription view model
   * ("marketingNotificationSubscribe"); both are unscoped, so the fragment's view model store
   * decides how long each lives.
   */
  private static final class WalletFragmentSubcomponentImpl implements WalletFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final NotificationsSettingsModule notificationsSettingsModule;

    private final TransferApiProviderModule transferApiProviderModule;

    private final SoltaNorModule soltaNorModule;

    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final WalletFragmentSubcomponentImpl walletFragmentSubcomponentImpl = this;

    private Provider<ViewModel> provideViewModelProvider;

    private Provider<ViewModel> provideMarketingNotificationSubscribeViewModelProvider;

    private WalletFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        NotificationsSettingsModule notificationsSettingsModuleParam,
        TransferApiProviderModule transferApiProviderModuleParam,
        SoltaNorModule soltaNorModuleParam, AuthRepositoriesModule authRepositoriesModuleParam,
        WalletFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.notificationsSettingsModule = notificationsSettingsModuleParam;
      this.transferApiProviderModule = transferApiProviderModuleParam;
      this.soltaNorModule = soltaNorModuleParam;
      this.authRepositoriesModule = authRepositoriesModuleParam;
      initialize(viewModelFactoryModuleParam, notificationsSettingsModuleParam,
          transferApiProviderModuleParam, soltaNorModuleParam, authRepositoriesModuleParam,
          arg0Param);
    }

    private CardApi cardApi() {
      return TransferApiProviderModuleFactory.provideTransferApi(transferApiProviderModule,
          appComponent2Impl.provideFacadeProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get());
    }

    private LandaZaStatusSource landaZaStatusSource() {
      return TopUpWidgetInteractorFactory.provide(appComponent2Impl.topUpWidgetModule,
          appComponent2Impl.setApplication, cardApi(),
          appComponent2Impl.provideDispatcherProvider.get(),
          appComponent2Impl.provideServiceProvider.get());
    }

    private SurveyActions surveyActions() {
      return WalletComponentFactory.provideWalletViewModel(appComponent2Impl.walletFragmentModule,
          appComponent2Impl.setApplication, appComponent2Impl.talroDexSource(),
          appComponent2Impl.booleanFlag(), landaZaStatusSource(),
          appComponent2Impl.dialogsController(), appComponent2Impl.provideDispatcherProvider.get());
    }

    private SeldaDorSource seldaDorSource() {
      return Preconditions.checkNotNullFromProvides(notificationsSettingsModule.provideRepository());
    }

    private NotificationsSettingsCommands notificationsSettingsCommands() {
      return Preconditions.checkNotNullFromProvides(notificationsSettingsModule.provideInteractor(
          appComponent2Impl.provideContextProvider.get(), seldaDorSource(),
          appComponent2Impl.provideServiceProvider4.get(),
          appComponent2Impl.provideServiceProvider.get(),
          appComponent2Impl.provideConfigProvider.get()));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2)
          .put("WalletStartDialogsViewModel", provideViewModelProvider)
          .put("marketingNotificationSubscribe", provideMarketingNotificationSubscribeViewModelProvider)
          .build();
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    private NotificationFeedApi notificationFeedApi() {
      return Preconditions.checkNotNullFromProvides(soltaNorModule.provideNotificationFeedApi(
          appComponent2Impl.provideOkHttpClientProvider.get(),
          appComponent2Impl.provideFacadeProvider.get()));
    }

    private SoltaNorRepository soltaNorRepository() {
      return Preconditions.checkNotNullFromProvides(
          soltaNorModule.provideRepository(notificationFeedApi()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ViewModelFactoryModule viewModelFactoryModuleParam,
        final NotificationsSettingsModule notificationsSettingsModuleParam,
        final TransferApiProviderModule transferApiProviderModuleParam,
        final SoltaNorModule soltaNorModuleParam,
        final AuthRepositoriesModule authRepositoriesModuleParam,
        final WalletFragment arg0Param) {
      this.provideViewModelProvider = new SwitchingProvider<>(appComponent2Impl, walletFragmentSubcomponentImpl, 0);
      this.provideMarketingNotificationSubscribeViewModelProvider = new SwitchingProvider<>(appComponent2Impl, walletFragmentSubcomponentImpl, 1);
    }

    @Override
    public void inject(WalletFragment arg0) {
      injectWalletFragment(arg0);
    }

    private WalletFragment injectWalletFragment(WalletFragment instance) {
      WalletFragmentInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      WalletFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideSettingsProvider.get());
      WalletFragmentInjector.injectThemeResolver(instance, appComponent2Impl.provideServiceProvider2.get());
      WalletFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      WalletFragmentInjector.injectAccountPrefsProvider(instance, appComponent2Impl.provideClientProvider.get());
      WalletFragmentInjector.injectWebManager(instance, appComponent2Impl.provideApiClientProvider.get());
      WalletFragmentInjector.injectMigrationAccountManager(instance, appComponent2Impl.migrationAccountManager());
      WalletFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      WalletFragmentInjector.injectAccountRepository(instance, appComponent2Impl.provideThirdRepositoryProvider.get());
      WalletFragmentInjector.injectSoltaNorRepository(instance, soltaNorRepository());
      WalletFragmentInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideSecondRepositoryProvider.get());
      WalletFragmentInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      WalletFragmentInjector.injectAppPreferences(instance, appComponent2Impl.provideConfigProvider.get());
      WalletFragmentInjector.injectAuthManager(instance, AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule));
      WalletFragmentInjector.injectViewModelFactory(instance, factory());
      WalletFragmentInjector.injectDialogsController(instance, appComponent2Impl.dialogsController());
      WalletFragmentInjector.injectVallaNexProcessStatePrefs(instance, appComponent2Impl.vallaNexStateStore());
      WalletFragmentInjector.injectFoodStateRepository(instance, appComponent2Impl.foodStateStorage());
      WalletFragmentInjector.injectWalletQrExperiment(instance, appComponent2Impl.walletQrExperiment());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final WalletFragmentSubcomponentImpl walletFragmentSubcomponentImpl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl,
          WalletFragmentSubcomponentImpl walletFragmentSubcomponentImpl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.walletFragmentSubcomponentImpl = walletFragmentSubcomponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.lifecycle.ViewModel, "WalletStartDialogsViewModel"
          return (T) ViewModelFactory.provideViewModel(appComponent2Impl.walletFragmentModule, walletFragmentSubcomponentImpl.surveyActions());

          case 1: // androidx.lifecycle.ViewModel, "marketingNotificationSubscribe"
          return (T) Preconditions.checkNotNullFromProvides(walletFragmentSubcomponentImpl.notificationsSettingsModule.provideMarketingNotificationSubscribeViewModel(walletFragmentSubcomponentImpl.notificationsSettingsCommands(), appComponent2Impl.analyticsListener()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class MiteRoActivitySubcomponentBuilder implements MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private MiteRoActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MiteRoActivityInjector create(MiteRoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiteRoActivityInjectorImpl(appComponent2Impl, arg0);
    }
  }

  private static final class MiteRoActivityInjectorImpl implements MiteRoActivityInjector {
    private final AppComponent2Impl appComponent2Impl;

    private final MiteRoActivityInjectorImpl miteRoActivityInjectorImpl = this;

    private MiteRoActivityInjectorImpl(AppComponent2Impl appComponent2Impl,
        MiteRoActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MiteRoActivity arg0) {
      injectMiteRoActivity(arg0);
    }

    private MiteRoActivity injectMiteRoActivity(MiteRoActivity instance) {
      MiteRoActivity_MembersInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      MiteRoActivity_MembersInjector.injectConfigProvider(instance, appComponent2Impl.provideSettingsProvider.get());
      MiteRoActivity_MembersInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      MiteRoActivity_MembersInjector.injectWebManager(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }

  private static final class MiteRoDetailsActivitySubcomponentBuilder implements MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private MiteRoDetailsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MiteRoDetailsActivityInjector create(MiteRoDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiteRoDetailsActivityInjectorImpl(appComponent2Impl, arg0);
    }
  }

  private static final class MiteRoDetailsActivityInjectorImpl implements MiteRoDetailsActivityInjector {
    private final AppComponent2Impl appComponent2Impl;

    private final MiteRoDetailsActivityInjectorImpl miteRoDetailsActivityInjectorImpl = this;

    private MiteRoDetailsActivityInjectorImpl(AppComponent2Impl appComponent2Impl,
        MiteRoDetailsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MiteRoDetailsActivity arg0) {
      injectMiteRoDetailsActivity(arg0);
    }

    private MiteRoDetailsActivity injectMiteRoDetailsActivity(MiteRoDetailsActivity instance) {
      MiteRoDetailsActivity_MembersInjector.injectWebManager(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }
}
