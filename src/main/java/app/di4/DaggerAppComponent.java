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
import app.logout.LogoutUseCase;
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
import app.currencyaccount.injection.CurrencyAccountDetailsInjector;
import app.injection.fragments.CurrencyAccountDetailsActivitySubcomponent;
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
import createinvoice.CreateInvoiceActivityInjector;
import app.accountcheck.AccountCheckerFragmentInjector;
import di.AccountCheckerFragmentSubcomponent;
import di.CreateInvoiceActivitySubcomponent;
import di.SettingsFragmentSubcomponent;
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
import repository.CurrencyAccountsInfoRepository;
import repository.CurrencyExchangeRepository;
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
import payment.factory.MobileActivitySubcomponent;
import payment.factory.PreparePaymentActivitySubcomponent;
import ru.quasano.money.allAccounts.renreMex.details.CurrencyAccountDetailsActivity;
import ru.quasano.money.invoice.create.CreateInvoiceActivity;
import ru.quasano.money.payments.payment.MobileActivity;
import ru.quasano.money.payments.payment.preparepayment.PreparePaymentActivity;
import ru.quasano.money.renreMex.di.CurrencyExchangeModule;
import ru.quasano.money.renreMex.di.CurrencyModule;
import ru.quasano.money.migration_update.MigrationUpdateBottomSheetDialog;
import ru.quasano.money.migration_update.MigrationUpdateFragment;
import ru.quasano.money.migration_update.di.MigrationUpdateModule;
import ru.quasano.money.settings.logoutAllDevices.di.LogoutAllDevicesSettingsModule;
import ru.quasano.money.account.AccountCheckerFragment;
import ru.quasano.money.payments.payment.PaymentsActivity;
import payment.factory.PaymentsActivitySubcomponent;
import ru.quasano.money.view.AccessCodeActivity;
import ru.quasano.money.view.AccessCodeActivityInjector;
import app.di.subcomponents2.AccessCodeActivitySubcomponent;
import ru.quasano.money.allAccounts.AllAccountsActivity;
import di.AllAccountsActivitySubcomponent;
import ru.quasano.money.view.fragments.ShowcasesFragment;
import di.ShowcasesFragmentSubcomponent;
import catalog.di2.CatalogLifestyleModule;
import app.di.subcomponents.InnBillShowcaseFragmentSubcomponent;
import app.di.subcomponents.RecipientByPhoneControllerFragmentSubcomponent;
import app.di.subcomponents.SbpDefaultBankActivitySubcomponent;
import app.di.subcomponents2.MainMenuButtonsActivitySubcomponent;
import app.help.ui.HelpActivityInjector;
import app.injection.fragments.CreditsFragmentSubcomponent;
import auth.injection.AuthActivitySubcomponent;
import creditlist.CreditsFragmentInjector;
import di.HelpActivitySubcomponent;
import di.ShoppingFragmentSubcomponent;
import di.UnacceptedTransfersActivitySubcomponent;
import payment.factory.AddBankCardActivitySubcomponent;
import payment.factory.ShowcasePaymentsActivitySubcomponent;
import payment.factory.SimilarPaymentsFragmentSubcomponent;
import ru.quasano.money.allAccounts.credit.CreditsFragment;
import ru.quasano.money.auth.view.AuthActivity;
import ru.quasano.money.help.HelpActivity;
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity;
import ru.quasano.money.payments.payment.bill.inn.InnBillShowcaseFragment;
import ru.quasano.money.payments.payment.galvaRen.AddBankCardActivity;
import ru.quasano.money.payments.payment.similarPayments.SimilarPaymentsFragment;
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerFragment;
import ru.quasano.money.transfers.sbpdefaultbank.SbpDefaultBankActivity;
import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersActivity;
import ru.quasano.money.view.MainMenuButtonsActivity;
import ru.quasano.money.view.MainMenuButtonsActivityInjector;
import ru.quasano.money.view.fragments.main.ShoppingFragment;
import app.dao.SbpBankDao;
import app.dao.SearchQueryDao;
import app.di.subcomponents.PelveNixActivitySubcomponent;
import app.di.subcomponents.TransferContractFragmentSubcomponent;
import app.di.subcomponents.TransferToCardActivitySubcomponent;
import app.hce.HceResultActivityInjector;
import app.injection.fragments.CurrencyAccountFragmentSubcomponent;
import app.sbp.banks.PelveNixActivityInjector;
import app.wallets.list.SuggestedCurrencyAccountListActivityMembersInjector;
import bank.lookup.BankFinder;
import di.HceResultActivitySubcomponent;
import renremex.di.CurrencyExchangeActivitySubcomponent;
import renremex.di.SuggestedCurrencyAccountListActivitySubcomponent;
import ru.quasano.money.allAccounts.renreMex.CurrencyAccountFragment;
import ru.quasano.money.renreMex.exchange.CurrencyExchangeActivity;
import ru.quasano.money.renreMex.list.SuggestedCurrencyAccountListActivity;
import ru.quasano.money.result.HceResultActivity;
import ru.quasano.money.search.SearchActivity;
import ru.quasano.money.search.SearchResultsFragment;
import ru.quasano.money.search.StartSearchFragment;
import ru.quasano.money.transfers.TransferContractFragment;
import ru.quasano.money.transfers.pelvenix.PelveNixActivity;
import ru.quasano.money.transfers.transfer2card.TransferToCardActivity;
import search.di.SearchActivitySubcomponent;
import search.di.SearchResultsFragmentSubcomponent;
import search.di.StartSearchFragmentSubcomponent;
import transfer.ui.TransferContractFragmentInjector;
import transfer2card.di.TransferToCardActivityInjector;
import app.auth2.LoginActivityInjector;
import app.dao.AppWidgetDao;
import app.di.subcomponents.PersonalInfoShowcaseActivitySubcomponent;
import app.di.subcomponents2.EmailAdditionalRequestDialogSubcomponent;
import app.di.subcomponents2.SelectThemeActivitySubcomponent;
import app.injection.auth2.EmailRequestActivityInjector;
import app.injection.topup.CurtainBottomSheetSubcomponent;
import auth.injection.EmailRequestActivitySubcomponent;
import auth.injection.WalletEnrollmentActivitySubcomponent;
import di.EntertainmentShowcasesActivitySubcomponent;
import di.IdentificationMethodsActivitySubcomponent;
import di.InformerBottomSheetDialogSubcomponent;
import di.InvoiceListFragmentSubcomponent;
import di.LoginActivitySubcomponent;
import di.ShowcaseActivitySubcomponent;
import payment.factory.BarcodeRecognizeActivitySubcomponent;
import payment.factory.FiscalizationEmailFragmentSubcomponent;
import ru.quasano.money.auth.LoginActivity;
import ru.quasano.money.auth.controller.email.EmailRequestActivity;
import ru.quasano.money.auth.controller.enrollment.WalletEnrollmentActivity;
import ru.quasano.money.identification.IdentificationMethodsActivity;
import ru.quasano.money.informer.presentation.InformerBottomSheetDialog;
import ru.quasano.money.invoice.list.view.InvoiceListFragment;
import ru.quasano.money.payments.payment.ShowcaseActivity;
import ru.quasano.money.payments.payment.qr.BarcodeRecognizeActivity;
import ru.quasano.money.payments.payment.receipts.fiscalization.email.presentation.FiscalizationEmailFragment;
import ru.quasano.money.topUpWidget.curtain.presentation.CurtainBottomSheetFragment;
import ru.quasano.money.transfers.personalinfo.PersonalInfoShowcaseActivity;
import ru.quasano.money.view.EmailAdditionalRequestDialog;
import ru.quasano.money.view.EmailAdditionalRequestDialogInjector;
import ru.quasano.money.view.EntertainmentShowcasesActivity;
import ru.quasano.money.view.EntertainmentShowcasesActivityInjector;
import ru.quasano.money.view.SelectThemeActivity;
import ru.quasano.money.view.SelectThemeActivityInjector;
import ru.quasano.money.view.WalletActivity;
import ru.quasano.money.view.WalletActivityInjector;
import ru.quasano.money.view.fragments.SettingsFragment;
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
 * WalletFragment, MiteRoActivity and MiteRoDetailsActivity), the AccountCheckerFragment added to
 * every activity and the access code screen it opens, and the payment, transfer, home, account and
 * settings screens whose members nothing else sets are injected through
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

    private Provider<SearchQueryDao> provideSearchQueryRepositoryProvider;

    private Provider<SbpBankDao> provideSbpBankDatabaseRepositoryProvider;

    private Provider<BankFinder> provideBanksComponentProvider;

    private Provider<AppWidgetDao> provideAppWidgetRepositoryProvider;

    private Provider<MobileActivitySubcomponent.Builder> mobileActivitySubcomponentBuilderProvider;

    private Provider<PreparePaymentActivitySubcomponent.Builder> preparePaymentActivitySubcomponentBuilderProvider;

    private Provider<CreateInvoiceActivitySubcomponent.Factory> createInvoiceActivitySubcomponentFactoryProvider;

    private Provider<CurrencyAccountDetailsActivitySubcomponent.Builder> currencyAccountDetailsActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<MigrationUpdateFragment>> migrationUpdateFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<MigrationUpdateBottomSheetDialog>> migrationUpdateBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<AccountCheckerFragmentSubcomponent.Factory> accountCheckerFragmentSubcomponentFactoryProvider;

    private Provider<PaymentsActivitySubcomponent.Builder> paymentsActivitySubcomponentBuilderProvider;

    private Provider<AccessCodeActivitySubcomponent.Builder> accessCodeActivitySubcomponentBuilderProvider;

    private Provider<AllAccountsActivitySubcomponent.Factory> allAccountsActivitySubcomponentFactoryProvider;

    private Provider<ShowcasesFragmentSubcomponent.Factory> showcasesFragmentSubcomponentFactoryProvider;

    private Provider<AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;

    private Provider<MainMenuButtonsActivitySubcomponent.Builder> mainMenuButtonsActivitySubcomponentBuilderProvider;

    private Provider<ShowcasePaymentsActivitySubcomponent.Builder> showcasePaymentsActivitySubcomponentBuilderProvider;

    private Provider<AddBankCardActivitySubcomponent.Builder> addBankCardActivitySubcomponentBuilderProvider;

    private Provider<InnBillShowcaseFragmentSubcomponent.Builder> innBillShowcaseFragmentSubcomponentBuilderProvider;

    private Provider<SimilarPaymentsFragmentSubcomponent.Builder> similarPaymentsFragmentSubcomponentBuilderProvider;

    private Provider<SbpDefaultBankActivitySubcomponent.Builder> sbpDefaultBankActivitySubcomponentBuilderProvider;

    private Provider<RecipientByPhoneControllerFragmentSubcomponent.Builder> recipientByPhoneControllerFragmentSubcomponentBuilderProvider;

    private Provider<UnacceptedTransfersActivitySubcomponent.Factory> unacceptedTransfersActivitySubcomponentFactoryProvider;

    private Provider<CreditsFragmentSubcomponent.Builder> creditsFragmentSubcomponentBuilderProvider;

    private Provider<ShoppingFragmentSubcomponent.Factory> shoppingFragmentSubcomponentFactoryProvider;

    private Provider<HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

    private Provider<SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;

    private Provider<StartSearchFragmentSubcomponent.Builder> startSearchFragmentSubcomponentBuilderProvider;

    private Provider<SearchResultsFragmentSubcomponent.Builder> searchResultsFragmentSubcomponentBuilderProvider;

    private Provider<PelveNixActivitySubcomponent.Builder> pelveNixActivitySubcomponentBuilderProvider;

    private Provider<HceResultActivitySubcomponent.Factory> hceResultActivitySubcomponentFactoryProvider;

    private Provider<TransferContractFragmentSubcomponent.Builder> transferContractFragmentSubcomponentBuilderProvider;

    private Provider<TransferToCardActivitySubcomponent.Builder> transferToCardActivitySubcomponentBuilderProvider;

    private Provider<CurrencyAccountFragmentSubcomponent.Builder> currencyAccountFragmentSubcomponentBuilderProvider;

    private Provider<CurrencyExchangeActivitySubcomponent.Factory> currencyExchangeActivitySubcomponentFactoryProvider;

    private Provider<SuggestedCurrencyAccountListActivitySubcomponent.Factory> suggestedCurrencyAccountListActivitySubcomponentFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<SelectThemeActivitySubcomponent.Builder> selectThemeActivitySubcomponentBuilderProvider;

    private Provider<BarcodeRecognizeActivitySubcomponent.Builder> barcodeRecognizeActivitySubcomponentBuilderProvider;

    private Provider<EmailRequestActivitySubcomponent.Builder> emailRequestActivitySubcomponentBuilderProvider;

    private Provider<WalletEnrollmentActivitySubcomponent.Builder> walletEnrollmentActivitySubcomponentBuilderProvider;

    private Provider<PersonalInfoShowcaseActivitySubcomponent.Builder> personalInfoShowcaseActivitySubcomponentBuilderProvider;

    private Provider<CurtainBottomSheetSubcomponent.Builder> curtainBottomSheetFragmentSubcomponentBuilderProvider;

    private Provider<FiscalizationEmailFragmentSubcomponent.Builder> fiscalizationEmailFragmentSubcomponentBuilderProvider;

    private Provider<InformerBottomSheetDialogSubcomponent.Factory> informerBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<InvoiceListFragmentSubcomponent.Factory> invoiceListFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationMethodsActivitySubcomponent.Factory> identificationMethodsActivitySubcomponentFactoryProvider;

    private Provider<ShowcaseActivitySubcomponent.Factory> showcaseActivitySubcomponentFactoryProvider;

    private Provider<EntertainmentShowcasesActivitySubcomponent.Factory> entertainmentShowcasesActivitySubcomponentFactoryProvider;

    private Provider<EmailAdditionalRequestDialogSubcomponent.Builder> emailAdditionalRequestDialogSubcomponentBuilderProvider;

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
      this.provideSearchQueryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchQueryDao>(appComponent2Impl, 68));
      this.provideSbpBankDatabaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SbpBankDao>(appComponent2Impl, 69));
      this.provideBanksComponentProvider = DoubleCheck.provider(new SwitchingProvider<BankFinder>(appComponent2Impl, 70));
      this.provideAppWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppWidgetDao>(appComponent2Impl, 95));
      this.mobileActivitySubcomponentBuilderProvider = new SwitchingProvider<MobileActivitySubcomponent.Builder>(appComponent2Impl, 44);
      this.preparePaymentActivitySubcomponentBuilderProvider = new SwitchingProvider<PreparePaymentActivitySubcomponent.Builder>(appComponent2Impl, 45);
      this.createInvoiceActivitySubcomponentFactoryProvider = new SwitchingProvider<CreateInvoiceActivitySubcomponent.Factory>(appComponent2Impl, 46);
      this.currencyAccountDetailsActivitySubcomponentBuilderProvider = new SwitchingProvider<CurrencyAccountDetailsActivitySubcomponent.Builder>(appComponent2Impl, 47);
      this.migrationUpdateFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<MigrationUpdateFragment>>(appComponent2Impl, 48);
      this.migrationUpdateBottomSheetDialogSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<MigrationUpdateBottomSheetDialog>>(appComponent2Impl, 49);
      this.settingsFragmentSubcomponentFactoryProvider = new SwitchingProvider<SettingsFragmentSubcomponent.Factory>(appComponent2Impl, 50);
      this.accountCheckerFragmentSubcomponentFactoryProvider = new SwitchingProvider<AccountCheckerFragmentSubcomponent.Factory>(appComponent2Impl, 51);
      this.paymentsActivitySubcomponentBuilderProvider = new SwitchingProvider<PaymentsActivitySubcomponent.Builder>(appComponent2Impl, 52);
      this.accessCodeActivitySubcomponentBuilderProvider = new SwitchingProvider<AccessCodeActivitySubcomponent.Builder>(appComponent2Impl, 53);
      this.allAccountsActivitySubcomponentFactoryProvider = new SwitchingProvider<AllAccountsActivitySubcomponent.Factory>(appComponent2Impl, 54);
      this.showcasesFragmentSubcomponentFactoryProvider = new SwitchingProvider<ShowcasesFragmentSubcomponent.Factory>(appComponent2Impl, 55);
      this.authActivitySubcomponentBuilderProvider = new SwitchingProvider<AuthActivitySubcomponent.Builder>(appComponent2Impl, 56);
      this.mainMenuButtonsActivitySubcomponentBuilderProvider = new SwitchingProvider<MainMenuButtonsActivitySubcomponent.Builder>(appComponent2Impl, 57);
      this.showcasePaymentsActivitySubcomponentBuilderProvider = new SwitchingProvider<ShowcasePaymentsActivitySubcomponent.Builder>(appComponent2Impl, 58);
      this.addBankCardActivitySubcomponentBuilderProvider = new SwitchingProvider<AddBankCardActivitySubcomponent.Builder>(appComponent2Impl, 59);
      this.innBillShowcaseFragmentSubcomponentBuilderProvider = new SwitchingProvider<InnBillShowcaseFragmentSubcomponent.Builder>(appComponent2Impl, 60);
      this.similarPaymentsFragmentSubcomponentBuilderProvider = new SwitchingProvider<SimilarPaymentsFragmentSubcomponent.Builder>(appComponent2Impl, 61);
      this.sbpDefaultBankActivitySubcomponentBuilderProvider = new SwitchingProvider<SbpDefaultBankActivitySubcomponent.Builder>(appComponent2Impl, 62);
      this.recipientByPhoneControllerFragmentSubcomponentBuilderProvider = new SwitchingProvider<RecipientByPhoneControllerFragmentSubcomponent.Builder>(appComponent2Impl, 63);
      this.unacceptedTransfersActivitySubcomponentFactoryProvider = new SwitchingProvider<UnacceptedTransfersActivitySubcomponent.Factory>(appComponent2Impl, 64);
      this.creditsFragmentSubcomponentBuilderProvider = new SwitchingProvider<CreditsFragmentSubcomponent.Builder>(appComponent2Impl, 65);
      this.shoppingFragmentSubcomponentFactoryProvider = new SwitchingProvider<ShoppingFragmentSubcomponent.Factory>(appComponent2Impl, 66);
      this.helpActivitySubcomponentFactoryProvider = new SwitchingProvider<HelpActivitySubcomponent.Factory>(appComponent2Impl, 67);
      this.searchActivitySubcomponentBuilderProvider = new SwitchingProvider<SearchActivitySubcomponent.Builder>(appComponent2Impl, 71);
      this.startSearchFragmentSubcomponentBuilderProvider = new SwitchingProvider<StartSearchFragmentSubcomponent.Builder>(appComponent2Impl, 72);
      this.searchResultsFragmentSubcomponentBuilderProvider = new SwitchingProvider<SearchResultsFragmentSubcomponent.Builder>(appComponent2Impl, 73);
      this.pelveNixActivitySubcomponentBuilderProvider = new SwitchingProvider<PelveNixActivitySubcomponent.Builder>(appComponent2Impl, 74);
      this.hceResultActivitySubcomponentFactoryProvider = new SwitchingProvider<HceResultActivitySubcomponent.Factory>(appComponent2Impl, 75);
      this.transferContractFragmentSubcomponentBuilderProvider = new SwitchingProvider<TransferContractFragmentSubcomponent.Builder>(appComponent2Impl, 76);
      this.transferToCardActivitySubcomponentBuilderProvider = new SwitchingProvider<TransferToCardActivitySubcomponent.Builder>(appComponent2Impl, 77);
      this.currencyAccountFragmentSubcomponentBuilderProvider = new SwitchingProvider<CurrencyAccountFragmentSubcomponent.Builder>(appComponent2Impl, 78);
      this.currencyExchangeActivitySubcomponentFactoryProvider = new SwitchingProvider<CurrencyExchangeActivitySubcomponent.Factory>(appComponent2Impl, 79);
      this.suggestedCurrencyAccountListActivitySubcomponentFactoryProvider = new SwitchingProvider<SuggestedCurrencyAccountListActivitySubcomponent.Factory>(appComponent2Impl, 80);
      this.loginActivitySubcomponentFactoryProvider = new SwitchingProvider<LoginActivitySubcomponent.Factory>(appComponent2Impl, 81);
      this.selectThemeActivitySubcomponentBuilderProvider = new SwitchingProvider<SelectThemeActivitySubcomponent.Builder>(appComponent2Impl, 82);
      this.barcodeRecognizeActivitySubcomponentBuilderProvider = new SwitchingProvider<BarcodeRecognizeActivitySubcomponent.Builder>(appComponent2Impl, 83);
      this.emailRequestActivitySubcomponentBuilderProvider = new SwitchingProvider<EmailRequestActivitySubcomponent.Builder>(appComponent2Impl, 84);
      this.walletEnrollmentActivitySubcomponentBuilderProvider = new SwitchingProvider<WalletEnrollmentActivitySubcomponent.Builder>(appComponent2Impl, 85);
      this.personalInfoShowcaseActivitySubcomponentBuilderProvider = new SwitchingProvider<PersonalInfoShowcaseActivitySubcomponent.Builder>(appComponent2Impl, 86);
      this.curtainBottomSheetFragmentSubcomponentBuilderProvider = new SwitchingProvider<CurtainBottomSheetSubcomponent.Builder>(appComponent2Impl, 87);
      this.fiscalizationEmailFragmentSubcomponentBuilderProvider = new SwitchingProvider<FiscalizationEmailFragmentSubcomponent.Builder>(appComponent2Impl, 88);
      this.informerBottomSheetDialogSubcomponentFactoryProvider = new SwitchingProvider<InformerBottomSheetDialogSubcomponent.Factory>(appComponent2Impl, 89);
      this.invoiceListFragmentSubcomponentFactoryProvider = new SwitchingProvider<InvoiceListFragmentSubcomponent.Factory>(appComponent2Impl, 90);
      this.identificationMethodsActivitySubcomponentFactoryProvider = new SwitchingProvider<IdentificationMethodsActivitySubcomponent.Factory>(appComponent2Impl, 91);
      this.showcaseActivitySubcomponentFactoryProvider = new SwitchingProvider<ShowcaseActivitySubcomponent.Factory>(appComponent2Impl, 92);
      this.entertainmentShowcasesActivitySubcomponentFactoryProvider = new SwitchingProvider<EntertainmentShowcasesActivitySubcomponent.Factory>(appComponent2Impl, 93);
      this.emailAdditionalRequestDialogSubcomponentBuilderProvider = new SwitchingProvider<EmailAdditionalRequestDialogSubcomponent.Builder>(appComponent2Impl, 94);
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

          case 44: // payment.factory.MobileActivitySubcomponent.Builder
          return (T) new MobileActivitySubcomponentBuilder(appComponent2Impl);

          case 45: // payment.factory.PreparePaymentActivitySubcomponent.Builder
          return (T) new PreparePaymentActivitySubcomponentBuilder(appComponent2Impl);

          case 46: // di.CreateInvoiceActivitySubcomponent.Factory
          return (T) new CreateInvoiceActivitySubcomponentFactory(appComponent2Impl);

          case 47: // app.injection.fragments.CurrencyAccountDetailsActivitySubcomponent.Builder
          return (T) new CurrencyAccountDetailsActivitySubcomponentBuilder(appComponent2Impl);

          case 48: // dagger.android.AndroidInjector.Factory<MigrationUpdateFragment>
          return (T) new MigrationUpdateFragmentSubcomponentFactory(appComponent2Impl);

          case 49: // dagger.android.AndroidInjector.Factory<MigrationUpdateBottomSheetDialog>
          return (T) new MigrationUpdateBottomSheetDialogSubcomponentFactory(appComponent2Impl);

          case 50: // di.SettingsFragmentSubcomponent.Factory
          return (T) new SettingsFragmentSubcomponentFactory(appComponent2Impl);

          case 51: // di.AccountCheckerFragmentSubcomponent.Factory
          return (T) new AccountCheckerFragmentSubcomponentFactory(appComponent2Impl);

          case 52: // payment.factory.PaymentsActivitySubcomponent.Builder
          return (T) new PaymentsActivitySubcomponentBuilder(appComponent2Impl);

          case 53: // app.di.subcomponents2.AccessCodeActivitySubcomponent.Builder
          return (T) new AccessCodeActivitySubcomponentBuilder(appComponent2Impl);

          case 54: // di.AllAccountsActivitySubcomponent.Factory
          return (T) new AllAccountsActivitySubcomponentFactory(appComponent2Impl);

          case 55: // di.ShowcasesFragmentSubcomponent.Factory
          return (T) new ShowcasesFragmentSubcomponentFactory(appComponent2Impl);

          case 56: // auth.injection.AuthActivitySubcomponent.Builder
          return (T) new AuthActivitySubcomponentBuilder(appComponent2Impl);

          case 57: // app.di.subcomponents2.MainMenuButtonsActivitySubcomponent.Builder
          return (T) new MainMenuButtonsActivitySubcomponentBuilder(appComponent2Impl);

          case 58: // payment.factory.ShowcasePaymentsActivitySubcomponent.Builder
          return (T) new ShowcasePaymentsActivitySubcomponentBuilder(appComponent2Impl);

          case 59: // payment.factory.AddBankCardActivitySubcomponent.Builder
          return (T) new AddBankCardActivitySubcomponentBuilder(appComponent2Impl);

          case 60: // app.di.subcomponents.InnBillShowcaseFragmentSubcomponent.Builder
          return (T) new InnBillShowcaseFragmentSubcomponentBuilder(appComponent2Impl);

          case 61: // payment.factory.SimilarPaymentsFragmentSubcomponent.Builder
          return (T) new SimilarPaymentsFragmentSubcomponentBuilder(appComponent2Impl);

          case 62: // app.di.subcomponents.SbpDefaultBankActivitySubcomponent.Builder
          return (T) new SbpDefaultBankActivitySubcomponentBuilder(appComponent2Impl);

          case 63: // app.di.subcomponents.RecipientByPhoneControllerFragmentSubcomponent.Builder
          return (T) new RecipientByPhoneControllerFragmentSubcomponentBuilder(appComponent2Impl);

          case 64: // di.UnacceptedTransfersActivitySubcomponent.Factory
          return (T) new UnacceptedTransfersActivitySubcomponentFactory(appComponent2Impl);

          case 65: // app.injection.fragments.CreditsFragmentSubcomponent.Builder
          return (T) new CreditsFragmentSubcomponentBuilder(appComponent2Impl);

          case 66: // di.ShoppingFragmentSubcomponent.Factory
          return (T) new ShoppingFragmentSubcomponentFactory(appComponent2Impl);

          case 67: // di.HelpActivitySubcomponent.Factory
          return (T) new HelpActivitySubcomponentFactory(appComponent2Impl);

          case 68: // app.dao.SearchQueryDao
          return (T) SearchQueryDaoFactory.provideRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 69: // app.dao.SbpBankDao
          return (T) SbpBankDaoFactory.provideRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

          case 70: // bank.lookup.BankFinder
          return (T) ModuleProviderFactory.provideInstance(appComponent2Impl.appModule);

          case 71: // search.di.SearchActivitySubcomponent.Builder
          return (T) new SearchActivitySubcomponentBuilder(appComponent2Impl);

          case 72: // search.di.StartSearchFragmentSubcomponent.Builder
          return (T) new StartSearchFragmentSubcomponentBuilder(appComponent2Impl);

          case 73: // search.di.SearchResultsFragmentSubcomponent.Builder
          return (T) new SearchResultsFragmentSubcomponentBuilder(appComponent2Impl);

          case 74: // app.di.subcomponents.PelveNixActivitySubcomponent.Builder
          return (T) new PelveNixActivitySubcomponentBuilder(appComponent2Impl);

          case 75: // di.HceResultActivitySubcomponent.Factory
          return (T) new HceResultActivitySubcomponentFactory(appComponent2Impl);

          case 76: // app.di.subcomponents.TransferContractFragmentSubcomponent.Builder
          return (T) new TransferContractFragmentSubcomponentBuilder(appComponent2Impl);

          case 77: // app.di.subcomponents.TransferToCardActivitySubcomponent.Builder
          return (T) new TransferToCardActivitySubcomponentBuilder(appComponent2Impl);

          case 78: // app.injection.fragments.CurrencyAccountFragmentSubcomponent.Builder
          return (T) new CurrencyAccountFragmentSubcomponentBuilder(appComponent2Impl);

          case 79: // renremex.di.CurrencyExchangeActivitySubcomponent.Factory
          return (T) new CurrencyExchangeActivitySubcomponentFactory(appComponent2Impl);

          case 80: // renremex.di.SuggestedCurrencyAccountListActivitySubcomponent.Factory
          return (T) new SuggestedCurrencyAccountListActivitySubcomponentFactory(appComponent2Impl);

          case 81: // di.LoginActivitySubcomponent.Factory
          return (T) new LoginActivitySubcomponentFactory(appComponent2Impl);

          case 82: // app.di.subcomponents2.SelectThemeActivitySubcomponent.Builder
          return (T) new SelectThemeActivitySubcomponentBuilder(appComponent2Impl);

          case 83: // payment.factory.BarcodeRecognizeActivitySubcomponent.Builder
          return (T) new BarcodeRecognizeActivitySubcomponentBuilder(appComponent2Impl);

          case 84: // auth.injection.EmailRequestActivitySubcomponent.Builder
          return (T) new EmailRequestActivitySubcomponentBuilder(appComponent2Impl);

          case 85: // auth.injection.WalletEnrollmentActivitySubcomponent.Builder
          return (T) new WalletEnrollmentActivitySubcomponentBuilder(appComponent2Impl);

          case 86: // app.di.subcomponents.PersonalInfoShowcaseActivitySubcomponent.Builder
          return (T) new PersonalInfoShowcaseActivitySubcomponentBuilder(appComponent2Impl);

          case 87: // app.injection.topup.CurtainBottomSheetSubcomponent.Builder
          return (T) new CurtainBottomSheetFragmentSubcomponentBuilder(appComponent2Impl);

          case 88: // payment.factory.FiscalizationEmailFragmentSubcomponent.Builder
          return (T) new FiscalizationEmailFragmentSubcomponentBuilder(appComponent2Impl);

          case 89: // di.InformerBottomSheetDialogSubcomponent.Factory
          return (T) new InformerBottomSheetDialogSubcomponentFactory(appComponent2Impl);

          case 90: // di.InvoiceListFragmentSubcomponent.Factory
          return (T) new InvoiceListFragmentSubcomponentFactory(appComponent2Impl);

          case 91: // di.IdentificationMethodsActivitySubcomponent.Factory
          return (T) new IdentificationMethodsActivitySubcomponentFactory(appComponent2Impl);

          case 92: // di.ShowcaseActivitySubcomponent.Factory
          return (T) new ShowcaseActivitySubcomponentFactory(appComponent2Impl);

          case 93: // di.EntertainmentShowcasesActivitySubcomponent.Factory
          return (T) new EntertainmentShowcasesActivitySubcomponentFactory(appComponent2Impl);

          case 94: // app.di.subcomponents2.EmailAdditionalRequestDialogSubcomponent.Builder
          return (T) new EmailAdditionalRequestDialogSubcomponentBuilder(appComponent2Impl);

          case 95: // app.dao.AppWidgetDao
          return (T) RepositoryFactory2.provideRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideInstanceProvider.get());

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
     * path, the account checker fragment every activity gets, and the payment, transfer, home,
     * account and settings screens. InjectingLifecycleCallbacks leaves every activity and fragment
     * without an entry as it is.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(54)
          .put(EntryPointActivity.class, (Provider) entryPointActivitySubcomponentBuilderProvider)
          .put(JaldaLinFragment.class, (Provider) jaldaLinFragmentSubcomponentFactoryProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
          .put(WalletFragment.class, (Provider) walletFragmentSubcomponentFactoryProvider)
          .put(MiteRoActivity.class, (Provider) miteRoActivitySubcomponentBuilderProvider)
          .put(MiteRoDetailsActivity.class, (Provider) miteRoDetailsActivitySubcomponentBuilderProvider)
          .put(MobileActivity.class, (Provider) mobileActivitySubcomponentBuilderProvider)
          .put(PreparePaymentActivity.class, (Provider) preparePaymentActivitySubcomponentBuilderProvider)
          .put(CreateInvoiceActivity.class, (Provider) createInvoiceActivitySubcomponentFactoryProvider)
          .put(CurrencyAccountDetailsActivity.class, (Provider) currencyAccountDetailsActivitySubcomponentBuilderProvider)
          .put(MigrationUpdateFragment.class, (Provider) migrationUpdateFragmentSubcomponentFactoryProvider)
          .put(MigrationUpdateBottomSheetDialog.class, (Provider) migrationUpdateBottomSheetDialogSubcomponentFactoryProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
          .put(AccountCheckerFragment.class, (Provider) accountCheckerFragmentSubcomponentFactoryProvider)
          .put(PaymentsActivity.class, (Provider) paymentsActivitySubcomponentBuilderProvider)
          .put(AccessCodeActivity.class, (Provider) accessCodeActivitySubcomponentBuilderProvider)
          .put(AllAccountsActivity.class, (Provider) allAccountsActivitySubcomponentFactoryProvider)
          .put(ShowcasesFragment.class, (Provider) showcasesFragmentSubcomponentFactoryProvider)
          .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
          .put(MainMenuButtonsActivity.class, (Provider) mainMenuButtonsActivitySubcomponentBuilderProvider)
          .put(ShowcasePaymentsActivity.class, (Provider) showcasePaymentsActivitySubcomponentBuilderProvider)
          .put(AddBankCardActivity.class, (Provider) addBankCardActivitySubcomponentBuilderProvider)
          .put(InnBillShowcaseFragment.class, (Provider) innBillShowcaseFragmentSubcomponentBuilderProvider)
          .put(SimilarPaymentsFragment.class, (Provider) similarPaymentsFragmentSubcomponentBuilderProvider)
          .put(SbpDefaultBankActivity.class, (Provider) sbpDefaultBankActivitySubcomponentBuilderProvider)
          .put(RecipientByPhoneControllerFragment.class, (Provider) recipientByPhoneControllerFragmentSubcomponentBuilderProvider)
          .put(UnacceptedTransfersActivity.class, (Provider) unacceptedTransfersActivitySubcomponentFactoryProvider)
          .put(CreditsFragment.class, (Provider) creditsFragmentSubcomponentBuilderProvider)
          .put(ShoppingFragment.class, (Provider) shoppingFragmentSubcomponentFactoryProvider)
          .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
          .put(StartSearchFragment.class, (Provider) startSearchFragmentSubcomponentBuilderProvider)
          .put(SearchResultsFragment.class, (Provider) searchResultsFragmentSubcomponentBuilderProvider)
          .put(PelveNixActivity.class, (Provider) pelveNixActivitySubcomponentBuilderProvider)
          .put(HceResultActivity.class, (Provider) hceResultActivitySubcomponentFactoryProvider)
          .put(TransferContractFragment.class, (Provider) transferContractFragmentSubcomponentBuilderProvider)
          .put(TransferToCardActivity.class, (Provider) transferToCardActivitySubcomponentBuilderProvider)
          .put(CurrencyAccountFragment.class, (Provider) currencyAccountFragmentSubcomponentBuilderProvider)
          .put(CurrencyExchangeActivity.class, (Provider) currencyExchangeActivitySubcomponentFactoryProvider)
          .put(SuggestedCurrencyAccountListActivity.class, (Provider) suggestedCurrencyAccountListActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(SelectThemeActivity.class, (Provider) selectThemeActivitySubcomponentBuilderProvider)
          .put(BarcodeRecognizeActivity.class, (Provider) barcodeRecognizeActivitySubcomponentBuilderProvider)
          .put(EmailRequestActivity.class, (Provider) emailRequestActivitySubcomponentBuilderProvider)
          .put(WalletEnrollmentActivity.class, (Provider) walletEnrollmentActivitySubcomponentBuilderProvider)
          .put(PersonalInfoShowcaseActivity.class, (Provider) personalInfoShowcaseActivitySubcomponentBuilderProvider)
          .put(CurtainBottomSheetFragment.class, (Provider) curtainBottomSheetFragmentSubcomponentBuilderProvider)
          .put(FiscalizationEmailFragment.class, (Provider) fiscalizationEmailFragmentSubcomponentBuilderProvider)
          .put(InformerBottomSheetDialog.class, (Provider) informerBottomSheetDialogSubcomponentFactoryProvider)
          .put(InvoiceListFragment.class, (Provider) invoiceListFragmentSubcomponentFactoryProvider)
          .put(IdentificationMethodsActivity.class, (Provider) identificationMethodsActivitySubcomponentFactoryProvider)
          .put(ShowcaseActivity.class, (Provider) showcaseActivitySubcomponentFactoryProvider)
          .put(EntertainmentShowcasesActivity.class, (Provider) entertainmentShowcasesActivitySubcomponentFactoryProvider)
          .put(EmailAdditionalRequestDialog.class, (Provider) emailAdditionalRequestDialogSubcomponentBuilderProvider)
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

  private static final class MobileActivitySubcomponentBuilder implements MobileActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private MobileActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MobileActivitySubcomponent create(MobileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects MobileActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class MobileActivitySubcomponentImpl implements MobileActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final MobileActivitySubcomponentImpl mobileActivitySubcomponentImpl = this;

    private MobileActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        MobileActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MobileActivity arg0) {
      injectMobileActivity(arg0);
    }

    private MobileActivity injectMobileActivity(MobileActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class PreparePaymentActivitySubcomponentBuilder implements PreparePaymentActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PreparePaymentActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PreparePaymentActivitySubcomponent create(PreparePaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreparePaymentActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PreparePaymentActivity. The activity has no members injector class, so its fields
   * (internal in Kotlin, public fields in the class file) are set here.
   */
  private static final class PreparePaymentActivitySubcomponentImpl implements PreparePaymentActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PreparePaymentActivitySubcomponentImpl preparePaymentActivitySubcomponentImpl = this;

    private PreparePaymentActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PreparePaymentActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PreparePaymentActivity arg0) {
      injectPreparePaymentActivity(arg0);
    }

    private PreparePaymentActivity injectPreparePaymentActivity(PreparePaymentActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class CreateInvoiceActivitySubcomponentFactory implements CreateInvoiceActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private CreateInvoiceActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CreateInvoiceActivitySubcomponent create(CreateInvoiceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateInvoiceActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class CreateInvoiceActivitySubcomponentImpl implements CreateInvoiceActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CreateInvoiceActivitySubcomponentImpl createInvoiceActivitySubcomponentImpl = this;

    private CreateInvoiceActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CreateInvoiceActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CreateInvoiceActivity arg0) {
      injectCreateInvoiceActivity(arg0);
    }

    private CreateInvoiceActivity injectCreateInvoiceActivity(CreateInvoiceActivity instance) {
      CreateInvoiceActivityInjector.injectInvoiceRouter(instance, appComponent2Impl.provideServiceProvider.get());
      CreateInvoiceActivityInjector.injectInvoiceNavigator(instance, appComponent2Impl.analyticsListener());
      CreateInvoiceActivityInjector.injectAnalytics(instance, appComponent2Impl.provideSettingsProvider.get());
      CreateInvoiceActivityInjector.injectProfileStore(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }

  private static final class CurrencyAccountDetailsActivitySubcomponentBuilder implements CurrencyAccountDetailsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CurrencyAccountDetailsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurrencyAccountDetailsActivitySubcomponent create(CurrencyAccountDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyAccountDetailsActivitySubcomponentImpl(appComponent2Impl,
          new CurrencyModule(), new CurrencyExchangeModule(), new WalletModule(), arg0);
    }
  }

  /**
   * Injects CurrencyAccountDetailsActivity: the currency accounts and exchange repositories over
   * the money API host, and the personal data repository of the wallet module. The checked-in
   * factories of the currency modules do not compile against the modules, so the module methods
   * are called directly.
   */
  private static final class CurrencyAccountDetailsActivitySubcomponentImpl implements CurrencyAccountDetailsActivitySubcomponent {
    private final CurrencyModule currencyModule;

    private final CurrencyExchangeModule currencyExchangeModule;

    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CurrencyAccountDetailsActivitySubcomponentImpl currencyAccountDetailsActivitySubcomponentImpl = this;

    private CurrencyAccountDetailsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, CurrencyExchangeModule currencyExchangeModuleParam,
        WalletModule walletModuleParam, CurrencyAccountDetailsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
      this.currencyExchangeModule = currencyExchangeModuleParam;
      this.walletModule = walletModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideServiceProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideFacadeProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
    }

    private CurrencyExchangeRepository currencyExchangeRepository() {
      return currencyExchangeModule.provideCurrencyExchangeRepository(
          currencyExchangeModule.currencyExchangeApi(appComponent2Impl.provideFacadeProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()));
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
    public void inject(CurrencyAccountDetailsActivity arg0) {
      injectCurrencyAccountDetailsActivity(arg0);
    }

    private CurrencyAccountDetailsActivity injectCurrencyAccountDetailsActivity(CurrencyAccountDetailsActivity instance) {
      CurrencyAccountDetailsInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      CurrencyAccountDetailsInjector.injectAnalyticsListener(instance, appComponent2Impl.analyticsListener());
      CurrencyAccountDetailsInjector.injectRemoteConfigProvider(instance, appComponent2Impl.provideSettingsProvider.get());
      CurrencyAccountDetailsInjector.injectRenreMexInfoRepository(instance, currencyAccountsInfoRepository());
      CurrencyAccountDetailsInjector.injectCurrencyExchangeRepository(instance, currencyExchangeRepository());
      CurrencyAccountDetailsInjector.injectPersonalDataRepository(instance, personalDataRepository());
      CurrencyAccountDetailsInjector.injectUrlOpener(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }

  private static final class MigrationUpdateFragmentSubcomponentFactory implements AndroidInjector.Factory<MigrationUpdateFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private MigrationUpdateFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<MigrationUpdateFragment> create(MigrationUpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MigrationUpdateFragmentSubcomponentImpl(appComponent2Impl,
          new ViewModelFactoryModule(), new MigrationUpdateModule(), arg0);
    }
  }

  /**
   * Injects MigrationUpdateFragment, the blocking update screen: its view model factory builds
   * the "hardUpdate" view model of MigrationUpdateModule.
   */
  private static final class MigrationUpdateFragmentSubcomponentImpl implements AndroidInjector<MigrationUpdateFragment> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final MigrationUpdateModule migrationUpdateModule;

    private final AppComponent2Impl appComponent2Impl;

    private final MigrationUpdateFragmentSubcomponentImpl migrationUpdateFragmentSubcomponentImpl = this;

    private Provider<ViewModel> blockViewModelProvider;

    private MigrationUpdateFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        MigrationUpdateModule migrationUpdateModuleParam, MigrationUpdateFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.migrationUpdateModule = migrationUpdateModuleParam;
      this.blockViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          migrationUpdateModule.blockViewModel(appComponent2Impl.provideSettingsProvider.get(),
              appComponent2Impl.analyticsListener(), appComponent2Impl.provideConfigProvider.get()));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return Collections.<String, Provider<ViewModel>>singletonMap("hardUpdate", blockViewModelProvider);
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @Override
    public void inject(MigrationUpdateFragment arg0) {
      injectMigrationUpdateFragment(arg0);
    }

    private MigrationUpdateFragment injectMigrationUpdateFragment(MigrationUpdateFragment instance) {
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class MigrationUpdateBottomSheetDialogSubcomponentFactory implements AndroidInjector.Factory<MigrationUpdateBottomSheetDialog> {
    private final AppComponent2Impl appComponent2Impl;

    private MigrationUpdateBottomSheetDialogSubcomponentFactory(
        AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<MigrationUpdateBottomSheetDialog> create(
        MigrationUpdateBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new MigrationUpdateBottomSheetDialogSubcomponentImpl(appComponent2Impl,
          new ViewModelFactoryModule(), new MigrationUpdateModule(), arg0);
    }
  }

  /**
   * Injects MigrationUpdateBottomSheetDialog, the recommended update sheet: its view model factory
   * builds the "softUpdate" view model of MigrationUpdateModule.
   */
  private static final class MigrationUpdateBottomSheetDialogSubcomponentImpl implements AndroidInjector<MigrationUpdateBottomSheetDialog> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final MigrationUpdateModule migrationUpdateModule;

    private final AppComponent2Impl appComponent2Impl;

    private final MigrationUpdateBottomSheetDialogSubcomponentImpl migrationUpdateBottomSheetDialogSubcomponentImpl = this;

    private Provider<ViewModel> softViewModelProvider;

    private MigrationUpdateBottomSheetDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        MigrationUpdateModule migrationUpdateModuleParam,
        MigrationUpdateBottomSheetDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.migrationUpdateModule = migrationUpdateModuleParam;
      this.softViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          migrationUpdateModule.softViewModel(appComponent2Impl.provideSettingsProvider.get(),
              appComponent2Impl.analyticsListener()));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return Collections.<String, Provider<ViewModel>>singletonMap("softUpdate", softViewModelProvider);
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @Override
    public void inject(MigrationUpdateBottomSheetDialog arg0) {
      injectMigrationUpdateBottomSheetDialog(arg0);
    }

    private MigrationUpdateBottomSheetDialog injectMigrationUpdateBottomSheetDialog(
        MigrationUpdateBottomSheetDialog instance) {
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private SettingsFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(),
          new NotificationsSettingsModule(), new LogoutAllDevicesSettingsModule(),
          new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects SettingsFragment. Its view model factory builds, by key, the marketing notification
   * settings view model ("marketingNotificationSettings") and the logout on all devices view model
   * ("LogoutAllDevicesSettings"); both are unscoped, so the fragment's view model store decides
   * how long each lives. The "BrabeNorSettings" and "SbpSettings" keys are not bound: their
   * modules (BrabeNorModule, SbpSettingsModule) are not compiled yet.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final NotificationsSettingsModule notificationsSettingsModule;

    private final LogoutAllDevicesSettingsModule logoutAllDevicesSettingsModule;

    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private Provider<ViewModel> provideMarketingNotificationSettingsViewModelProvider;

    private Provider<ViewModel> provideLogoutAllDevicesSettingsViewModelProvider;

    private SettingsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        NotificationsSettingsModule notificationsSettingsModuleParam,
        LogoutAllDevicesSettingsModule logoutAllDevicesSettingsModuleParam,
        AuthRepositoriesModule authRepositoriesModuleParam, SettingsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.notificationsSettingsModule = notificationsSettingsModuleParam;
      this.logoutAllDevicesSettingsModule = logoutAllDevicesSettingsModuleParam;
      this.authRepositoriesModule = authRepositoriesModuleParam;
      initialize();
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

    private LogoutUseCase logoutUseCase() {
      return Preconditions.checkNotNullFromProvides(logoutAllDevicesSettingsModule.provideInteractor(
          appComponent2Impl.provideServiceProvider.get(),
          AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule)));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2)
          .put("marketingNotificationSettings", provideMarketingNotificationSettingsViewModelProvider)
          .put("LogoutAllDevicesSettings", provideLogoutAllDevicesSettingsViewModelProvider)
          .build();
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideMarketingNotificationSettingsViewModelProvider = new SwitchingProvider<>(appComponent2Impl, settingsFragmentSubcomponentImpl, 0);
      this.provideLogoutAllDevicesSettingsViewModelProvider = new SwitchingProvider<>(appComponent2Impl, settingsFragmentSubcomponentImpl, 1);
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      instance.applicationConfig = appComponent2Impl.provideSettingsProvider.get();
      instance.settingsNavigator = appComponent2Impl.analyticsListener();
      instance.appRouter = appComponent2Impl.provideServiceProvider.get();
      instance.webManager = appComponent2Impl.provideApiClientProvider.get();
      instance.viewModelFactory = factory();
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl,
          SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.settingsFragmentSubcomponentImpl = settingsFragmentSubcomponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.lifecycle.ViewModel, "marketingNotificationSettings"
          return (T) Preconditions.checkNotNullFromProvides(settingsFragmentSubcomponentImpl.notificationsSettingsModule.provideMarketingNotificationSettingsViewModel(settingsFragmentSubcomponentImpl.notificationsSettingsCommands(), appComponent2Impl.analyticsListener()));

          case 1: // androidx.lifecycle.ViewModel, "LogoutAllDevicesSettings"
          return (T) Preconditions.checkNotNullFromProvides(settingsFragmentSubcomponentImpl.logoutAllDevicesSettingsModule.provideViewModel(settingsFragmentSubcomponentImpl.logoutUseCase()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class AccountCheckerFragmentSubcomponentFactory implements AccountCheckerFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private AccountCheckerFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AccountCheckerFragmentSubcomponent create(AccountCheckerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountCheckerFragmentSubcomponentImpl(appComponent2Impl, new CoreModule(), arg0);
    }
  }

  /**
   * Injects AccountCheckerFragment, the headless fragment that AccountCheckerLifecycleCallbacks
   * adds to activities: the push message repository over the application context and the
   * app-wide account, preferences, remote config and theme objects.
   */
  private static final class AccountCheckerFragmentSubcomponentImpl implements AccountCheckerFragmentSubcomponent {
    private final CoreModule coreModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AccountCheckerFragmentSubcomponentImpl accountCheckerFragmentSubcomponentImpl = this;

    private AccountCheckerFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CoreModule coreModuleParam, AccountCheckerFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.coreModule = coreModuleParam;
    }

    @Override
    public void inject(AccountCheckerFragment arg0) {
      injectAccountCheckerFragment(arg0);
    }

    private AccountCheckerFragment injectAccountCheckerFragment(AccountCheckerFragment instance) {
      AccountCheckerFragmentInjector.injectNavigator(instance, AppComponentFactory.provideFactory(coreModule, appComponent2Impl.setApplication));
      AccountCheckerFragmentInjector.injectStateHandler(instance, appComponent2Impl.provideServiceProvider.get());
      AccountCheckerFragmentInjector.injectAccountRepository(instance, appComponent2Impl.analyticsListener());
      AccountCheckerFragmentInjector.injectTracker(instance, appComponent2Impl.provideSettingsProvider.get());
      AccountCheckerFragmentInjector.injectPresenter(instance, appComponent2Impl.provideClientProvider2.get());
      AccountCheckerFragmentInjector.injectBinder(instance, appComponent2Impl.provideServiceProvider2.get());
      return instance;
    }
  }

  private static final class PaymentsActivitySubcomponentBuilder implements PaymentsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PaymentsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PaymentsActivitySubcomponent create(PaymentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PaymentsActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class PaymentsActivitySubcomponentImpl implements PaymentsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PaymentsActivitySubcomponentImpl paymentsActivitySubcomponentImpl = this;

    private PaymentsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PaymentsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PaymentsActivity arg0) {
      injectPaymentsActivity(arg0);
    }

    private PaymentsActivity injectPaymentsActivity(PaymentsActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      instance.prefs = appComponent2Impl.provideConfigProvider.get();
      instance.categoriesStorage = appComponent2Impl.provideSecondRepositoryProvider.get();
      instance.applicationConfig = appComponent2Impl.provideSettingsProvider.get();
      instance.moneyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AccessCodeActivitySubcomponentBuilder implements AccessCodeActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AccessCodeActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AccessCodeActivitySubcomponent create(AccessCodeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccessCodeActivitySubcomponentImpl(appComponent2Impl, new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects AccessCodeActivity: the auth SDK's account repository over the money host, and the
   * app-wide account provider, analytics and crash reporter.
   */
  private static final class AccessCodeActivitySubcomponentImpl implements AccessCodeActivitySubcomponent {
    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AccessCodeActivitySubcomponentImpl accessCodeActivitySubcomponentImpl = this;

    private AccessCodeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthRepositoriesModule authRepositoriesModuleParam, AccessCodeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.authRepositoriesModule = authRepositoriesModuleParam;
    }

    @Override
    public void inject(AccessCodeActivity arg0) {
      injectAccessCodeActivity(arg0);
    }

    private AccessCodeActivity injectAccessCodeActivity(AccessCodeActivity instance) {
      AccessCodeActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      AccessCodeActivityInjector.injectAccountRepository(instance, AuthModuleAccountRepositoryFactory.provideAccountRepository(authRepositoriesModule, appComponent2Impl.provideApplicationProvider.get(), appComponent2Impl.provideFacadeProvider.get(), appComponent2Impl.provideSessionProvider.get()));
      AccessCodeActivityInjector.injectAnalytics(instance, appComponent2Impl.analyticsListener());
      AccessCodeActivityInjector.injectTokenProvider(instance, appComponent2Impl.crashReporter());
      return instance;
    }
  }

  private static final class AllAccountsActivitySubcomponentFactory implements AllAccountsActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private AllAccountsActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AllAccountsActivitySubcomponent create(AllAccountsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AllAccountsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AllAccountsActivity. The activity has no members injector class, so its public fields
   * are set here.
   */
  private static final class AllAccountsActivitySubcomponentImpl implements AllAccountsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AllAccountsActivitySubcomponentImpl allAccountsActivitySubcomponentImpl = this;

    private AllAccountsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AllAccountsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AllAccountsActivity arg0) {
      injectAllAccountsActivity(arg0);
    }

    private AllAccountsActivity injectAllAccountsActivity(AllAccountsActivity instance) {
      instance.configProvider = appComponent2Impl.provideSettingsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class ShowcasesFragmentSubcomponentFactory implements ShowcasesFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcasesFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcasesFragmentSubcomponent create(ShowcasesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcasesFragmentSubcomponentImpl(appComponent2Impl, new CatalogLifestyleModule(), arg0);
    }
  }

  /**
   * Injects ShowcasesFragment: the catalog analytics of the catalog module, the failure messages
   * over the app context and the app-wide showcase storages. The fragment has no members injector
   * class, so its public fields are set here.
   */
  private static final class ShowcasesFragmentSubcomponentImpl implements ShowcasesFragmentSubcomponent {
    private final CatalogLifestyleModule catalogLifestyleModule;

    private final AppComponent2Impl appComponent2Impl;

    private final ShowcasesFragmentSubcomponentImpl showcasesFragmentSubcomponentImpl = this;

    private ShowcasesFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CatalogLifestyleModule catalogLifestyleModuleParam, ShowcasesFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.catalogLifestyleModule = catalogLifestyleModuleParam;
    }

    @Override
    public void inject(ShowcasesFragment arg0) {
      injectShowcasesFragment(arg0);
    }

    private ShowcasesFragment injectShowcasesFragment(ShowcasesFragment instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.themeResolver = appComponent2Impl.provideServiceProvider2.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideRepositoryProvider2.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideSecondRepositoryProvider.get();
      instance.catalogAnalytics = catalogLifestyleModule.provideCatalogAnalytics(appComponent2Impl.analyticsListener());
      instance.errorMessageRepository = ContextualServiceFactory.provideService(appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get());
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AuthActivitySubcomponentBuilder implements AuthActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AuthActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AuthActivitySubcomponent create(AuthActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AuthActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class AuthActivitySubcomponentImpl implements AuthActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AuthActivitySubcomponentImpl authActivitySubcomponentImpl = this;

    private AuthActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AuthActivity arg0) {
      injectAuthActivity(arg0);
    }

    private AuthActivity injectAuthActivity(AuthActivity instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.themeResolver = appComponent2Impl.provideServiceProvider2.get();
      instance.analyticsEntryMethodRepository = appComponent2Impl.provideComponentProvider.get();
      return instance;
    }
  }

  private static final class MainMenuButtonsActivitySubcomponentBuilder implements MainMenuButtonsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private MainMenuButtonsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MainMenuButtonsActivitySubcomponent create(MainMenuButtonsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainMenuButtonsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class MainMenuButtonsActivitySubcomponentImpl implements MainMenuButtonsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final MainMenuButtonsActivitySubcomponentImpl mainMenuButtonsActivitySubcomponentImpl = this;

    private MainMenuButtonsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        MainMenuButtonsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MainMenuButtonsActivity arg0) {
      injectMainMenuButtonsActivity(arg0);
    }

    private MainMenuButtonsActivity injectMainMenuButtonsActivity(MainMenuButtonsActivity instance) {
      MainMenuButtonsActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      MainMenuButtonsActivityInjector.injectAnalytics(instance, appComponent2Impl.analyticsListener());
      MainMenuButtonsActivityInjector.injectRemoteConfigProvider(instance, appComponent2Impl.provideSettingsProvider.get());
      MainMenuButtonsActivityInjector.injectCategoriesStorage(instance, appComponent2Impl.provideSecondRepositoryProvider.get());
      return instance;
    }
  }

  private static final class ShowcasePaymentsActivitySubcomponentBuilder implements ShowcasePaymentsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcasePaymentsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcasePaymentsActivitySubcomponent create(ShowcasePaymentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcasePaymentsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShowcasePaymentsActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class ShowcasePaymentsActivitySubcomponentImpl implements ShowcasePaymentsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShowcasePaymentsActivitySubcomponentImpl showcasePaymentsActivitySubcomponentImpl = this;

    private ShowcasePaymentsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ShowcasePaymentsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShowcasePaymentsActivity arg0) {
      injectShowcasePaymentsActivity(arg0);
    }

    private ShowcasePaymentsActivity injectShowcasePaymentsActivity(ShowcasePaymentsActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AddBankCardActivitySubcomponentBuilder implements AddBankCardActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AddBankCardActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AddBankCardActivitySubcomponent create(AddBankCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddBankCardActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AddBankCardActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class AddBankCardActivitySubcomponentImpl implements AddBankCardActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AddBankCardActivitySubcomponentImpl addBankCardActivitySubcomponentImpl = this;

    private AddBankCardActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AddBankCardActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AddBankCardActivity arg0) {
      injectAddBankCardActivity(arg0);
    }

    private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class InnBillShowcaseFragmentSubcomponentBuilder implements InnBillShowcaseFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private InnBillShowcaseFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public InnBillShowcaseFragmentSubcomponent create(InnBillShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InnBillShowcaseFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects InnBillShowcaseFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class InnBillShowcaseFragmentSubcomponentImpl implements InnBillShowcaseFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final InnBillShowcaseFragmentSubcomponentImpl innBillShowcaseFragmentSubcomponentImpl = this;

    private InnBillShowcaseFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        InnBillShowcaseFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(InnBillShowcaseFragment arg0) {
      injectInnBillShowcaseFragment(arg0);
    }

    private InnBillShowcaseFragment injectInnBillShowcaseFragment(InnBillShowcaseFragment instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      return instance;
    }
  }

  private static final class SimilarPaymentsFragmentSubcomponentBuilder implements SimilarPaymentsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SimilarPaymentsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SimilarPaymentsFragmentSubcomponent create(SimilarPaymentsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SimilarPaymentsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SimilarPaymentsFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class SimilarPaymentsFragmentSubcomponentImpl implements SimilarPaymentsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SimilarPaymentsFragmentSubcomponentImpl similarPaymentsFragmentSubcomponentImpl = this;

    private SimilarPaymentsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SimilarPaymentsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SimilarPaymentsFragment arg0) {
      injectSimilarPaymentsFragment(arg0);
    }

    private SimilarPaymentsFragment injectSimilarPaymentsFragment(SimilarPaymentsFragment instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class SbpDefaultBankActivitySubcomponentBuilder implements SbpDefaultBankActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SbpDefaultBankActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SbpDefaultBankActivitySubcomponent create(SbpDefaultBankActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SbpDefaultBankActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SbpDefaultBankActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class SbpDefaultBankActivitySubcomponentImpl implements SbpDefaultBankActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SbpDefaultBankActivitySubcomponentImpl sbpDefaultBankActivitySubcomponentImpl = this;

    private SbpDefaultBankActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SbpDefaultBankActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SbpDefaultBankActivity arg0) {
      injectSbpDefaultBankActivity(arg0);
    }

    private SbpDefaultBankActivity injectSbpDefaultBankActivity(SbpDefaultBankActivity instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.applicationConfig = appComponent2Impl.provideSettingsProvider.get();
      return instance;
    }
  }

  private static final class RecipientByPhoneControllerFragmentSubcomponentBuilder implements RecipientByPhoneControllerFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private RecipientByPhoneControllerFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public RecipientByPhoneControllerFragmentSubcomponent create(RecipientByPhoneControllerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RecipientByPhoneControllerFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects RecipientByPhoneControllerFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class RecipientByPhoneControllerFragmentSubcomponentImpl implements RecipientByPhoneControllerFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final RecipientByPhoneControllerFragmentSubcomponentImpl recipientByPhoneControllerFragmentSubcomponentImpl = this;

    private RecipientByPhoneControllerFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        RecipientByPhoneControllerFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(RecipientByPhoneControllerFragment arg0) {
      injectRecipientByPhoneControllerFragment(arg0);
    }

    private RecipientByPhoneControllerFragment injectRecipientByPhoneControllerFragment(RecipientByPhoneControllerFragment instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class UnacceptedTransfersActivitySubcomponentFactory implements UnacceptedTransfersActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private UnacceptedTransfersActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public UnacceptedTransfersActivitySubcomponent create(UnacceptedTransfersActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnacceptedTransfersActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects UnacceptedTransfersActivity. Its injector class
   * (unaccepted.transfers.injection.UnacceptedTransfersActivityInjector) writes fields the activity
   * does not have, so the activity's public fields are set here.
   */
  private static final class UnacceptedTransfersActivitySubcomponentImpl implements UnacceptedTransfersActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final UnacceptedTransfersActivitySubcomponentImpl unacceptedTransfersActivitySubcomponentImpl = this;

    private UnacceptedTransfersActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        UnacceptedTransfersActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(UnacceptedTransfersActivity arg0) {
      injectUnacceptedTransfersActivity(arg0);
    }

    private UnacceptedTransfersActivity injectUnacceptedTransfersActivity(UnacceptedTransfersActivity instance) {
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideClientProvider.get();
      return instance;
    }
  }

  private static final class CreditsFragmentSubcomponentBuilder implements CreditsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CreditsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CreditsFragmentSubcomponent create(CreditsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class CreditsFragmentSubcomponentImpl implements CreditsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CreditsFragmentSubcomponentImpl creditsFragmentSubcomponentImpl = this;

    private CreditsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CreditsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CreditsFragment arg0) {
      injectCreditsFragment(arg0);
    }

    private CreditsFragment injectCreditsFragment(CreditsFragment instance) {
      CreditsFragmentInjector.injectCardsSource(instance, appComponent2Impl.provideServiceProvider.get());
      CreditsFragmentInjector.injectCreditsPresenter(instance, appComponent2Impl.provideSettingsProvider.get());
      CreditsFragmentInjector.injectCreditsRouter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      CreditsFragmentInjector.injectCreditsStore(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }

  private static final class ShoppingFragmentSubcomponentFactory implements ShoppingFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private ShoppingFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShoppingFragmentSubcomponent create(ShoppingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShoppingFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShoppingFragment. Its injector class (cashback.ui.ShoppingFragmentInjector) writes a
   * field the fragment does not have, so the fragment's public fields are set here.
   */
  private static final class ShoppingFragmentSubcomponentImpl implements ShoppingFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShoppingFragmentSubcomponentImpl shoppingFragmentSubcomponentImpl = this;

    private ShoppingFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ShoppingFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShoppingFragment arg0) {
      injectShoppingFragment(arg0);
    }

    private ShoppingFragment injectShoppingFragment(ShoppingFragment instance) {
      instance.themeResolver = appComponent2Impl.provideServiceProvider2.get();
      instance.applicationConfig = appComponent2Impl.provideSettingsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.appPreferences = appComponent2Impl.provideConfigProvider.get();
      return instance;
    }
  }

  private static final class HelpActivitySubcomponentFactory implements HelpActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private HelpActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public HelpActivitySubcomponent create(HelpActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class HelpActivitySubcomponentImpl implements HelpActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final HelpActivitySubcomponentImpl helpActivitySubcomponentImpl = this;

    private HelpActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        HelpActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(HelpActivity arg0) {
      injectHelpActivity(arg0);
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivityInjector.injectConfig(instance, appComponent2Impl.provideClientProvider.get());
      HelpActivityInjector.injectAnalytics(instance, appComponent2Impl.analyticsListener());
      HelpActivityInjector.injectNavigator(instance, appComponent2Impl.provideSettingsProvider.get());
      HelpActivityInjector.injectHttpClient(instance, appComponent2Impl.provideOkHttpClientProvider.get());
      return instance;
    }
  }

  private static final class SearchActivitySubcomponentBuilder implements SearchActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SearchActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SearchActivitySubcomponent create(SearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SearchActivity. Its injector class (search.SearchActivityInjector) does not compile against the activity, so the activity's
   * public fields are set here.
   */
  private static final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private SearchActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SearchActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      instance.searchQueryRepository = appComponent2Impl.provideSearchQueryRepositoryProvider.get();
      return instance;
    }
  }

  private static final class StartSearchFragmentSubcomponentBuilder implements StartSearchFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private StartSearchFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public StartSearchFragmentSubcomponent create(StartSearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StartSearchFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects StartSearchFragment. Its injector class (search.StartSearchFragmentInjector) does not compile against the fragment, so the fragment's
   * public fields are set here.
   */
  private static final class StartSearchFragmentSubcomponentImpl implements StartSearchFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final StartSearchFragmentSubcomponentImpl startSearchFragmentSubcomponentImpl = this;

    private StartSearchFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        StartSearchFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(StartSearchFragment arg0) {
      injectStartSearchFragment(arg0);
    }

    private StartSearchFragment injectStartSearchFragment(StartSearchFragment instance) {
      instance.searchQueryRepository = appComponent2Impl.provideSearchQueryRepositoryProvider.get();
      return instance;
    }
  }

  private static final class SearchResultsFragmentSubcomponentBuilder implements SearchResultsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SearchResultsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SearchResultsFragmentSubcomponent create(SearchResultsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchResultsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SearchResultsFragment. Its injector class (search.SearchResultsFragmentInjector) does not compile against the fragment, so the fragment's
   * public fields are set here.
   */
  private static final class SearchResultsFragmentSubcomponentImpl implements SearchResultsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SearchResultsFragmentSubcomponentImpl searchResultsFragmentSubcomponentImpl = this;

    private SearchResultsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SearchResultsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SearchResultsFragment arg0) {
      injectSearchResultsFragment(arg0);
    }

    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.webManager = appComponent2Impl.provideApiClientProvider.get();
      instance.themeResolver = appComponent2Impl.provideServiceProvider2.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideClientProvider.get();
      instance.searchQueryRepository = appComponent2Impl.provideSearchQueryRepositoryProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideRepositoryProvider2.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideSecondRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class PelveNixActivitySubcomponentBuilder implements PelveNixActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PelveNixActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PelveNixActivitySubcomponent create(PelveNixActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PelveNixActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class PelveNixActivitySubcomponentImpl implements PelveNixActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PelveNixActivitySubcomponentImpl pelveNixActivitySubcomponentImpl = this;

    private PelveNixActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PelveNixActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PelveNixActivity arg0) {
      injectPelveNixActivity(arg0);
    }

    private PelveNixActivity injectPelveNixActivity(PelveNixActivity instance) {
      PelveNixActivityInjector.injectRouter(instance, appComponent2Impl.provideServiceProvider.get());
      PelveNixActivityInjector.injectBanksRepository(instance, appComponent2Impl.analyticsListener());
      PelveNixActivityInjector.injectCoordinator(instance, appComponent2Impl.provideBanksComponentProvider.get());
      PelveNixActivityInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      PelveNixActivityInjector.injectBankListPresenter(instance, appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get());
      return instance;
    }
  }

  private static final class HceResultActivitySubcomponentFactory implements HceResultActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private HceResultActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public HceResultActivitySubcomponent create(HceResultActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HceResultActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class HceResultActivitySubcomponentImpl implements HceResultActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final HceResultActivitySubcomponentImpl hceResultActivitySubcomponentImpl = this;

    private HceResultActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        HceResultActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(HceResultActivity arg0) {
      injectHceResultActivity(arg0);
    }

    private HceResultActivity injectHceResultActivity(HceResultActivity instance) {
      HceResultActivityInjector.injectPresenter(instance, appComponent2Impl.provideBanksComponentProvider.get());
      HceResultActivityInjector.injectAnalytics(instance, appComponent2Impl.provideClientProvider.get());
      return instance;
    }
  }

  private static final class TransferContractFragmentSubcomponentBuilder implements TransferContractFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransferContractFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransferContractFragmentSubcomponent create(TransferContractFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferContractFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class TransferContractFragmentSubcomponentImpl implements TransferContractFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final TransferContractFragmentSubcomponentImpl transferContractFragmentSubcomponentImpl = this;

    private TransferContractFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        TransferContractFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(TransferContractFragment arg0) {
      injectTransferContractFragment(arg0);
    }

    private TransferContractFragment injectTransferContractFragment(TransferContractFragment instance) {
      TransferContractFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      TransferContractFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideSettingsProvider.get());
      TransferContractFragmentInjector.injectBanksManager(instance, appComponent2Impl.provideBanksComponentProvider.get());
      TransferContractFragmentInjector.injectWebManager(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }

  private static final class TransferToCardActivitySubcomponentBuilder implements TransferToCardActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransferToCardActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransferToCardActivitySubcomponent create(TransferToCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferToCardActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class TransferToCardActivitySubcomponentImpl implements TransferToCardActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final TransferToCardActivitySubcomponentImpl transferToCardActivitySubcomponentImpl = this;

    private TransferToCardActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        TransferToCardActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(TransferToCardActivity arg0) {
      injectTransferToCardActivity(arg0);
    }

    private TransferToCardActivity injectTransferToCardActivity(TransferToCardActivity instance) {
      TransferToCardActivityInjector.injectSessionStore(instance, appComponent2Impl.provideServiceProvider.get());
      TransferToCardActivityInjector.injectRepository(instance, appComponent2Impl.analyticsListener());
      TransferToCardActivityInjector.injectNavigator(instance, appComponent2Impl.provideSettingsProvider.get());
      TransferToCardActivityInjector.injectTracker(instance, appComponent2Impl.provideBanksComponentProvider.get());
      TransferToCardActivityInjector.injectDispatcher(instance, appComponent2Impl.provideDispatcherProvider.get());
      TransferToCardActivityInjector.injectPresenter(instance, appComponent2Impl.profileRepository());
      TransferToCardActivityInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      TransferToCardActivityInjector.injectConfig(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }

  private static final class CurrencyAccountFragmentSubcomponentBuilder implements CurrencyAccountFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CurrencyAccountFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurrencyAccountFragmentSubcomponent create(CurrencyAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyAccountFragmentSubcomponentImpl(appComponent2Impl, new CurrencyModule(), new WalletModule(), arg0);
    }
  }

  /**
   * Injects CurrencyAccountFragment. Its injector class (app.allaccounts.currency.CurrencyAccountFragmentInjector) does not compile against the fragment, so the fragment's
   * public fields are set here.
   */
  private static final class CurrencyAccountFragmentSubcomponentImpl implements CurrencyAccountFragmentSubcomponent {
    private final CurrencyModule currencyModule;

    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CurrencyAccountFragmentSubcomponentImpl currencyAccountFragmentSubcomponentImpl = this;

    private CurrencyAccountFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, WalletModule walletModuleParam,
        CurrencyAccountFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
      this.walletModule = walletModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideServiceProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideFacadeProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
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
    public void inject(CurrencyAccountFragment arg0) {
      injectCurrencyAccountFragment(arg0);
    }

    private CurrencyAccountFragment injectCurrencyAccountFragment(CurrencyAccountFragment instance) {
      instance.renreMexInfoRepository = currencyAccountsInfoRepository();
      instance.walletIdentificationRepository = personalDataRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class CurrencyExchangeActivitySubcomponentFactory implements CurrencyExchangeActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private CurrencyExchangeActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurrencyExchangeActivitySubcomponent create(CurrencyExchangeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyExchangeActivitySubcomponentImpl(appComponent2Impl, new CurrencyModule(), new CurrencyExchangeModule(), arg0);
    }
  }

  /**
   * Injects CurrencyExchangeActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class CurrencyExchangeActivitySubcomponentImpl implements CurrencyExchangeActivitySubcomponent {
    private final CurrencyModule currencyModule;

    private final CurrencyExchangeModule currencyExchangeModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CurrencyExchangeActivitySubcomponentImpl currencyExchangeActivitySubcomponentImpl = this;

    private CurrencyExchangeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, CurrencyExchangeModule currencyExchangeModuleParam,
        CurrencyExchangeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
      this.currencyExchangeModule = currencyExchangeModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideServiceProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideFacadeProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
    }

    private CurrencyExchangeRepository currencyExchangeRepository() {
      return currencyExchangeModule.provideCurrencyExchangeRepository(
          currencyExchangeModule.currencyExchangeApi(appComponent2Impl.provideFacadeProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()));
    }

    @Override
    public void inject(CurrencyExchangeActivity arg0) {
      injectCurrencyExchangeActivity(arg0);
    }

    private CurrencyExchangeActivity injectCurrencyExchangeActivity(CurrencyExchangeActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.renreMexInfoRepository = currencyAccountsInfoRepository();
      instance.currencyExchangeRepository = currencyExchangeRepository();
      instance.currencyAccountIntegration = ProviderFactory5.provideInstance(new NavigationModule());
      instance.remoteConfigProvider = appComponent2Impl.provideSettingsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      return instance;
    }
  }

  private static final class SuggestedCurrencyAccountListActivitySubcomponentFactory implements SuggestedCurrencyAccountListActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private SuggestedCurrencyAccountListActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SuggestedCurrencyAccountListActivitySubcomponent create(SuggestedCurrencyAccountListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SuggestedCurrencyAccountListActivitySubcomponentImpl(appComponent2Impl, new CurrencyModule(), arg0);
    }
  }

  private static final class SuggestedCurrencyAccountListActivitySubcomponentImpl implements SuggestedCurrencyAccountListActivitySubcomponent {
    private final CurrencyModule currencyModule;

    private final AppComponent2Impl appComponent2Impl;

    private final SuggestedCurrencyAccountListActivitySubcomponentImpl suggestedCurrencyAccountListActivitySubcomponentImpl = this;

    private SuggestedCurrencyAccountListActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, SuggestedCurrencyAccountListActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideServiceProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideFacadeProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
    }

    @Override
    public void inject(SuggestedCurrencyAccountListActivity arg0) {
      injectSuggestedCurrencyAccountListActivity(arg0);
    }

    private SuggestedCurrencyAccountListActivity injectSuggestedCurrencyAccountListActivity(SuggestedCurrencyAccountListActivity instance) {
      SuggestedCurrencyAccountListActivityMembersInjector.injectRouter(instance, appComponent2Impl.analyticsListener());
      SuggestedCurrencyAccountListActivityMembersInjector.injectViewModelFactory(instance, appComponent2Impl.provideSettingsProvider.get());
      SuggestedCurrencyAccountListActivityMembersInjector.injectNavigator(instance, ProviderFactory5.provideInstance(new NavigationModule()));
      SuggestedCurrencyAccountListActivityMembersInjector.injectAdapter(instance, currencyAccountsInfoRepository());
      return instance;
    }
  }

  private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private LoginActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private LoginActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        LoginActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityInjector.injectLoginPresenter(instance, appComponent2Impl.accountRepository2());
      LoginActivityInjector.injectErrorHandler(instance, appComponent2Impl.provideClientProvider.get());
      LoginActivityInjector.injectRouter(instance, appComponent2Impl.provideServiceProvider.get());
      LoginActivityInjector.injectSettings(instance, appComponent2Impl.analyticsListener());
      LoginActivityInjector.injectAccountStorage(instance, appComponent2Impl.provideAppWidgetRepositoryProvider.get());
      LoginActivityInjector.injectAuthTracker(instance, appComponent2Impl.vallaNexStateStore());
      LoginActivityInjector.injectApiClient(instance, appComponent2Impl.provideConfigProvider.get());
      LoginActivityInjector.injectAuthComponent(instance, appComponent2Impl.provideServiceProvider2.get());
      LoginActivityInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      return instance;
    }
  }

  private static final class SelectThemeActivitySubcomponentBuilder implements SelectThemeActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SelectThemeActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SelectThemeActivitySubcomponent create(SelectThemeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectThemeActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class SelectThemeActivitySubcomponentImpl implements SelectThemeActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SelectThemeActivitySubcomponentImpl selectThemeActivitySubcomponentImpl = this;

    private SelectThemeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SelectThemeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SelectThemeActivity arg0) {
      injectSelectThemeActivity(arg0);
    }

    private SelectThemeActivity injectSelectThemeActivity(SelectThemeActivity instance) {
      SelectThemeActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideServiceProvider.get());
      SelectThemeActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      SelectThemeActivityInjector.injectThemeCatalog(instance, appComponent2Impl.provideSettingsProvider.get());
      SelectThemeActivityInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      SelectThemeActivityInjector.injectFoodStateRepository(instance, appComponent2Impl.foodStateStorage());
      SelectThemeActivityInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideSecondRepositoryProvider.get());
      SelectThemeActivityInjector.injectThemeResolver(instance, appComponent2Impl.provideServiceProvider2.get());
      return instance;
    }
  }

  private static final class BarcodeRecognizeActivitySubcomponentBuilder implements BarcodeRecognizeActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private BarcodeRecognizeActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public BarcodeRecognizeActivitySubcomponent create(BarcodeRecognizeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BarcodeRecognizeActivitySubcomponentImpl(appComponent2Impl, new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects BarcodeRecognizeActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class BarcodeRecognizeActivitySubcomponentImpl implements BarcodeRecognizeActivitySubcomponent {
    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final BarcodeRecognizeActivitySubcomponentImpl barcodeRecognizeActivitySubcomponentImpl = this;

    private BarcodeRecognizeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthRepositoriesModule authRepositoriesModuleParam, BarcodeRecognizeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.authRepositoriesModule = authRepositoriesModuleParam;
    }

    @Override
    public void inject(BarcodeRecognizeActivity arg0) {
      injectBarcodeRecognizeActivity(arg0);
    }

    private BarcodeRecognizeActivity injectBarcodeRecognizeActivity(BarcodeRecognizeActivity instance) {
      instance.authManager = AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule);
      instance.themeResolver = appComponent2Impl.provideServiceProvider2.get();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      return instance;
    }
  }

  private static final class EmailRequestActivitySubcomponentBuilder implements EmailRequestActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private EmailRequestActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EmailRequestActivitySubcomponent create(EmailRequestActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailRequestActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class EmailRequestActivitySubcomponentImpl implements EmailRequestActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EmailRequestActivitySubcomponentImpl emailRequestActivitySubcomponentImpl = this;

    private EmailRequestActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EmailRequestActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EmailRequestActivity arg0) {
      injectEmailRequestActivity(arg0);
    }

    private EmailRequestActivity injectEmailRequestActivity(EmailRequestActivity instance) {
      EmailRequestActivityInjector.injectActivityDependency(instance, appComponent2Impl.provideServiceProvider2.get());
      return instance;
    }
  }

  private static final class WalletEnrollmentActivitySubcomponentBuilder implements WalletEnrollmentActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private WalletEnrollmentActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public WalletEnrollmentActivitySubcomponent create(WalletEnrollmentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletEnrollmentActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects WalletEnrollmentActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class WalletEnrollmentActivitySubcomponentImpl implements WalletEnrollmentActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final WalletEnrollmentActivitySubcomponentImpl walletEnrollmentActivitySubcomponentImpl = this;

    private WalletEnrollmentActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletEnrollmentActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(WalletEnrollmentActivity arg0) {
      injectWalletEnrollmentActivity(arg0);
    }

    private WalletEnrollmentActivity injectWalletEnrollmentActivity(WalletEnrollmentActivity instance) {
      instance.themeResolver = appComponent2Impl.provideServiceProvider2.get();
      return instance;
    }
  }

  private static final class PersonalInfoShowcaseActivitySubcomponentBuilder implements PersonalInfoShowcaseActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PersonalInfoShowcaseActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PersonalInfoShowcaseActivitySubcomponent create(PersonalInfoShowcaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonalInfoShowcaseActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PersonalInfoShowcaseActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class PersonalInfoShowcaseActivitySubcomponentImpl implements PersonalInfoShowcaseActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PersonalInfoShowcaseActivitySubcomponentImpl personalInfoShowcaseActivitySubcomponentImpl = this;

    private PersonalInfoShowcaseActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PersonalInfoShowcaseActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PersonalInfoShowcaseActivity arg0) {
      injectPersonalInfoShowcaseActivity(arg0);
    }

    private PersonalInfoShowcaseActivity injectPersonalInfoShowcaseActivity(PersonalInfoShowcaseActivity instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideClientProvider.get();
      instance.webManager = appComponent2Impl.provideApiClientProvider.get();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      instance.accountProvider = appComponent2Impl.provideServiceProvider.get();
      return instance;
    }
  }

  private static final class CurtainBottomSheetFragmentSubcomponentBuilder implements CurtainBottomSheetSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CurtainBottomSheetFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurtainBottomSheetSubcomponent create(CurtainBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurtainBottomSheetFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects CurtainBottomSheetFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class CurtainBottomSheetFragmentSubcomponentImpl implements CurtainBottomSheetSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CurtainBottomSheetFragmentSubcomponentImpl curtainBottomSheetFragmentSubcomponentImpl = this;

    private CurtainBottomSheetFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurtainBottomSheetFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CurtainBottomSheetFragment arg0) {
      injectCurtainBottomSheetFragment(arg0);
    }

    private CurtainBottomSheetFragment injectCurtainBottomSheetFragment(CurtainBottomSheetFragment instance) {
      instance.themeResolver = appComponent2Impl.provideServiceProvider2.get();
      return instance;
    }
  }

  private static final class FiscalizationEmailFragmentSubcomponentBuilder implements FiscalizationEmailFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private FiscalizationEmailFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public FiscalizationEmailFragmentSubcomponent create(FiscalizationEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FiscalizationEmailFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects FiscalizationEmailFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class FiscalizationEmailFragmentSubcomponentImpl implements FiscalizationEmailFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final FiscalizationEmailFragmentSubcomponentImpl fiscalizationEmailFragmentSubcomponentImpl = this;

    private FiscalizationEmailFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        FiscalizationEmailFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(FiscalizationEmailFragment arg0) {
      injectFiscalizationEmailFragment(arg0);
    }

    private FiscalizationEmailFragment injectFiscalizationEmailFragment(FiscalizationEmailFragment instance) {
      instance.webManager = appComponent2Impl.provideApiClientProvider.get();
      return instance;
    }
  }

  private static final class InformerBottomSheetDialogSubcomponentFactory implements InformerBottomSheetDialogSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private InformerBottomSheetDialogSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public InformerBottomSheetDialogSubcomponent create(InformerBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new InformerBottomSheetDialogSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects InformerBottomSheetDialog. The dialog has no members injector class, so its public fields are
   * set here.
   */
  private static final class InformerBottomSheetDialogSubcomponentImpl implements InformerBottomSheetDialogSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final InformerBottomSheetDialogSubcomponentImpl informerBottomSheetDialogSubcomponentImpl = this;

    private InformerBottomSheetDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        InformerBottomSheetDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(InformerBottomSheetDialog arg0) {
      injectInformerBottomSheetDialog(arg0);
    }

    private InformerBottomSheetDialog injectInformerBottomSheetDialog(InformerBottomSheetDialog instance) {
      instance.webManager = appComponent2Impl.provideApiClientProvider.get();
      return instance;
    }
  }

  private static final class InvoiceListFragmentSubcomponentFactory implements InvoiceListFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private InvoiceListFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public InvoiceListFragmentSubcomponent create(InvoiceListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoiceListFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects InvoiceListFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class InvoiceListFragmentSubcomponentImpl implements InvoiceListFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final InvoiceListFragmentSubcomponentImpl invoiceListFragmentSubcomponentImpl = this;

    private InvoiceListFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        InvoiceListFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(InvoiceListFragment arg0) {
      injectInvoiceListFragment(arg0);
    }

    private InvoiceListFragment injectInvoiceListFragment(InvoiceListFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class IdentificationMethodsActivitySubcomponentFactory implements IdentificationMethodsActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationMethodsActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationMethodsActivitySubcomponent create(IdentificationMethodsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationMethodsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects IdentificationMethodsActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class IdentificationMethodsActivitySubcomponentImpl implements IdentificationMethodsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationMethodsActivitySubcomponentImpl identificationMethodsActivitySubcomponentImpl = this;

    private IdentificationMethodsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        IdentificationMethodsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(IdentificationMethodsActivity arg0) {
      injectIdentificationMethodsActivity(arg0);
    }

    private IdentificationMethodsActivity injectIdentificationMethodsActivity(IdentificationMethodsActivity instance) {
      instance.webManager = appComponent2Impl.provideApiClientProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class ShowcaseActivitySubcomponentFactory implements ShowcaseActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcaseActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcaseActivitySubcomponent create(ShowcaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcaseActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShowcaseActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class ShowcaseActivitySubcomponentImpl implements ShowcaseActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShowcaseActivitySubcomponentImpl showcaseActivitySubcomponentImpl = this;

    private ShowcaseActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ShowcaseActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShowcaseActivity arg0) {
      injectShowcaseActivity(arg0);
    }

    private ShowcaseActivity injectShowcaseActivity(ShowcaseActivity instance) {
      instance.showcaseReferenceRepository = appComponent2Impl.provideRepositoryProvider2.get();
      return instance;
    }
  }

  private static final class EntertainmentShowcasesActivitySubcomponentFactory implements EntertainmentShowcasesActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private EntertainmentShowcasesActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EntertainmentShowcasesActivitySubcomponent create(EntertainmentShowcasesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EntertainmentShowcasesActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class EntertainmentShowcasesActivitySubcomponentImpl implements EntertainmentShowcasesActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EntertainmentShowcasesActivitySubcomponentImpl entertainmentShowcasesActivitySubcomponentImpl = this;

    private EntertainmentShowcasesActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EntertainmentShowcasesActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EntertainmentShowcasesActivity arg0) {
      injectEntertainmentShowcasesActivity(arg0);
    }

    private EntertainmentShowcasesActivity injectEntertainmentShowcasesActivity(EntertainmentShowcasesActivity instance) {
      EntertainmentShowcasesActivityInjector.injectWebManager(instance, appComponent2Impl.provideApiClientProvider.get());
      return instance;
    }
  }

  private static final class EmailAdditionalRequestDialogSubcomponentBuilder implements EmailAdditionalRequestDialogSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private EmailAdditionalRequestDialogSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EmailAdditionalRequestDialogSubcomponent create(EmailAdditionalRequestDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailAdditionalRequestDialogSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class EmailAdditionalRequestDialogSubcomponentImpl implements EmailAdditionalRequestDialogSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EmailAdditionalRequestDialogSubcomponentImpl emailAdditionalRequestDialogSubcomponentImpl = this;

    private EmailAdditionalRequestDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EmailAdditionalRequestDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EmailAdditionalRequestDialog arg0) {
      injectEmailAdditionalRequestDialog(arg0);
    }

    private EmailAdditionalRequestDialog injectEmailAdditionalRequestDialog(EmailAdditionalRequestDialog instance) {
      EmailAdditionalRequestDialogInjector.injectDialogRouter(instance, appComponent2Impl.provideFacadeProvider.get());
      return instance;
    }
  }
}
