/*
 * Sets up the whole application process. When Android creates it, it builds the Dagger component,
 * injects fields, and then wires analytics, auth, accounts, themes, SDKs and activity lifecycle
 * callbacks in a fixed order. The constructor saves the object in a static field, so static
 * accessors (getInstance, getAppSettings, getAccountManager, etc.) can reach shared state from
 * anywhere. The object also caches several per-session objects (API client, push repository, promo
 * storage, category provider), builds them lazily under locks and drops some of them in
 * resetSessionCaches. Most setup runs only in the main process; the fines SDK, search, startup and
 * image loader setup runs in every process.
 */
package ru.quasano.money;

import account.AccountListenerRegistry;
import account.AccountProvider;

import app.accountcheck.AccountCheckerLifecycleCallbacks;

import account.prefs.di.AccountPrefsFragmentCallbacks;
import account.prefs.di.AccountPrefsProvider;

import account2.AccountRepository;
import account2.AccountRepositoryImpl;

import app.wallet.FoodStateStorage;

import app.state4.ActivityStateCallbacks;

import app.session.SessionHolder;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import startup.AppStartup;


import app.auth2.AuthDependencies;
import app.auth2.YmAccountStorage;

import analytics3.SdkAnalyticsLogger;

import app.auth3.AuxTokenRefresher;

import bootstrap.EarlyInitializer;

import cashback.di2.CashbackLauncherComponent;

import categories.CategoryProvider;
import categories.PresetCategoryProvider;

import app.preferences.SettingsStore;

import app.chat2.ChatUrls;

import com.yandex.metrica.YandexMetrica;

import app.datetime.format.DateFormatter;
import app.datetime.format.DeviceUtils;

import app.config3.ConfigManager;

import app.credits.CreditsApiProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.dao.LocalCategoriesStorage;
import app.dao.McbpCardDao;
import app.dao.OperationDao;
import app.dao.PaymentDao;
import app.dao.ShowcaseDao;
import app.dao.YmAccountRepository;

import deviceid.DeviceIdSupplier;

import app.di4.DaggerAppComponent;
import cards.design.InjectingLifecycleCallbacks;
import app.di4.MapWorkerFactory;
import app.di4.Refreshable;

import survey.state.SurveyDialogState;

import display.DisplayStateReceiver;

import analytics4.ActivityEventForwarder;

import app.common2.EventSink;

import app.utils.extensions.ActivityExtensionsKt;

import marketing.pushstate.VallaNexStateStore;

import kotlinx.coroutines.CoroutineScope;

import app.datetime.DateFormats;

import api.result.LanguageInterceptor;
import api.result.UserAgentProvider;

import injection.InjectorHolder;

import renritra.RenriTraInterceptor;

import activity.intent.AnalyticsNewIntentHandler;
import activity.intent.NewIntentListener;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import dagger.Lazy;

import app.ThemeLifecycleCallbacks;

import app.logging.YooLogger;

import app.startup.metrics.StartupMetricsTracker;

import talrodex.TalroDexSource;

import network.converter.ApiClient;
import network.converter.InternalApiClientFactory;
import network.converter.InternalApiClient;

import push.notifications.PushMetricaKtKt;
import push.notifications.PushNotificationsInitializer;

import okhttp3.OkHttpClient;

import analytics5.AnalyticsAccountInfo;
import analytics5.PaymentEvent;

import datetime.DateTime;

import account.prefs.AccountPrefsManager;
import account.prefs.AppPreferences;

import promo.AccountPromoStore;
import promo.AppPromoStorage;
import promo.CompositePromoStorage;
import promo.PromoHandler;

import javax.inject.Provider;

import app.push.notifications.PushMessageRepository;

import app.remoteconfig.RemoteConfigProvider;

import app.api.ApiRepositoryProvider;

import ru.quasano.money.account.YmAccount;
import ru.quasano.money.allAccounts.AllAccountsActivity;
import ru.quasano.money.analytics.Analytics;
import ru.quasano.money.analytics.AnalyticsProvider;
import ru.quasano.money.analytics.events.AnalyticsEvent;
import ru.quasano.money.analytics.events.parameters.HasNfc;
import ru.quasano.money.auth.AuthManager;
import ru.quasano.money.auth.AuthManagerImpl;
import ru.quasano.money.auth.UserAccountAvailableBroadcastReceiverWrapper;
import ru.quasano.money.auth.YmAccountManagerImpl;
import ru.quasano.money.cards.listCoordinator.CardListCoordinatorFragment;
import ru.quasano.money.cards.order.finish.presentation.FinishCardOrderFragment;
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder;
import ru.quasano.money.catalog.main.presentation.CatalogFragment;
import ru.quasano.money.chatthreads.provider.ChatServiceProvider;
import ru.quasano.money.contactless.McbpHceServiceImpl;
import ru.quasano.money.core.base.ThemeMode;
import ru.quasano.money.core.extensions.SessionNotAuthorizedException;
import ru.quasano.money.core.utils.Async;
import ru.quasano.money.database.AppDatabase;
import ru.quasano.money.database.entity.PaymentEntity;
import ru.quasano.money.fines.FinesExtensionsKtKt;
import ru.quasano.money.histogramms.StartupMetricsFactory;
import ru.quasano.money.identification.AccountStatusActivity;
import ru.quasano.money.identification.esia.success.presentation.IdentificationEsiaSuccessFragment;
import ru.quasano.money.identification.fns.identificationSuccess.presentation.IdentificationFnsSuccessFragment;
import ru.quasano.money.identification.reminder.IdentificationReminderLifecycleCallbacks;
import ru.quasano.money.images.loader.ImageLoader;
import ru.quasano.money.loyalty.cards.savedCardDetails.SavedCardDetailsFragment;
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder;
import ru.quasano.money.galraTra.impl.GalraTraInjector;
import ru.quasano.money.vallelor.di.ValleLorManagerInjector;
import ru.quasano.money.migrationAccount.MigrationAccountLifecycleCallbacks;
import ru.quasano.money.migration_account.utils.MigrationAccountManager;
import ru.quasano.money.migration_update.utils.MigrationUpdateLifecycleCallbacks;
import ru.quasano.money.notifications.pushes.PushNotifications;
import ru.quasano.money.offers.OfferApiServiceInjector;
import ru.quasano.money.onboarding.main.OnboardingMainActivity;
import ru.quasano.money.push_notifications.messages.channel.AppChannels;
import ru.quasano.money.rateme.RateMeInjector;
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder;
import ru.quasano.money.remoteconfig.model.AdditionalThemeId;
import ru.quasano.money.remoteconfig.model.PushConfig;
import ru.quasano.money.result.details.DetailsResultFragment;
import ru.quasano.money.search.SearchService;
import ru.quasano.money.settings.marketing.api.net.NotificationsSettingsApiServiceProvider;
import ru.quasano.money.settings_api.api.model.Theme;
import ru.quasano.money.settings_api.di.SettingsApiFeatureComponentHolder;
import ru.quasano.money.utils.DeferredDeepLinkHandler;
import ru.quasano.money.utils.InstallationIdentifierLoader;
import ru.quasano.money.utils.NoOpFeature;
import ru.quasano.money.utils.OptionalFeature;
import ru.quasano.money.utils.StringCipher;
import ru.quasano.money.utils.ThemeNameResolver;
import ru.quasano.money.utils.ThemeStorage;
import ru.quasano.money.utils.Updater;
import ru.quasano.money.utils.dialogscontroller.DialogsController;
import ru.quasano.money.utils.logging.LogBuffer;
import ru.quasano.money.utils.secure.BiometricCredentials;
import ru.quasano.money.utils.secure.Credentials;
import ru.quasano.money.utils.secure.LockLifecycleCallbacks;
import ru.quasano.money.view.fragments.main.ShoppingFragment;
import ru.quasano.money.view.fragments.main.WalletFragment;
import ru.quasano.money.wallet.WalletApiFactory;
import ru.quasano.sdk.fines.YooFinesSDK;
import ru.evtatia.sdk.auth.EvtaTiaAuth;

import session.SessionLifecycleCallbacks;

import shortcut.CashbackShortcutHelper;

import content.StaticInfoSchedulerKt;

import marketing.survey.SurveyInfo;
import marketing.survey.SurveyInfoWithLocation;
import marketing.survey.SurveyState;

import app.tasks.InstanceIdTask;
import app.tasks.NtpOffsetSyncTask;

import ui.theme.ColorTheme;
import ui.theme.ColorThemeImpl;
import ui.theme.ThemeRepository;

import app.lifecycle.WalletThemeCallbacks;

import tracking.AnalyticsLifecycleCallbacks;
import analytics4.AnalyticsListener;

import app.update.AppUpdateChecker;
import app.update.prefs.UpdatePreferences;

import app.settings.BooleanFlag;

/**
 * Acts as the API client factory, analytics provider and Android injector holder for the rest of
 * the app. Most package-visible fields are only read here, never assigned, so they are expected to
 * be filled by the component's inject(this) call at the start of onCreate; reading them before
 * that call sees null.
 */
public final class App extends Application implements InternalApiClientFactory, AnalyticsProvider, InjectorHolder {
    /**
     * Assigned in the constructor, so every static accessor below returns null data, or throws, if
     * called before the Application object exists.
     */
    private static App instance;
    /**
     * Takes App::getInstance as a supplier, so the instance is looked up when the tracker needs it
     * rather than at class load, when instance is still null; it is registered as lifecycle
     * callbacks in registerLifecycleCallbacks.
     */
    private static final StartupMetricsTracker startupMetrics = StartupMetricsFactory.create(App::getInstance, "Prefs");
    /**
     * Used as the log tag, both here and through getLogTag for the fines SDK event tracker.
     */
    private static final String className = App.class.getName();
    ThemeNameResolver themeNameResolver;
    BooleanFlag walletRefresher;
    DeviceIdSupplier accountCoordinator;
    UserAgentProvider installationStore;
    ImageLoader imageLoader;
    VallaNexStateStore deepLinkRouter;
    DialogsController dialogsController;
    TalroDexSource cacheInvalidator;
    Lazy<CashbackShortcutHelper> sessionProvider;
    PushNotificationsInitializer notificationsCleaner;
    private AnalyticsListener analyticsTracker;
    private AuthManager authManager;
    private YmAccountStorage accountManager;
    private AccountRepository chatStore;
    private InternalApiClient apiClient;
    private PushMessageRepository pushMessageRepository;
    private PromoHandler networkComponent;
    private CategoryProvider resourceProvider;
    private AccountListenerRegistry sessionStore;
    private OfferApiServiceInjector offerApiInjector;
    private OptionalFeature optionalFeature;
    /**
     * Held in a field because SharedPreferences keeps its change listeners only weakly; without
     * this strong reference the lambda registered in registerLifecycleCallbacks could be garbage
     * collected and stop firing.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferencesListener;
    AccountProvider accountNotifier;
    Refreshable appInitializer;
    AccountPrefsProvider startupRegistry;
    RemoteConfigProvider metricsStore;
    MapWorkerFactory dependencies;
    AppPreferences settings;
    InjectingLifecycleCallbacks lifecycleCallbacks;
    DispatchingAndroidInjector<Object> activityInjector;
    ThemeRepository themeManager;
    EvtaTia cacheHolder;
    LogBuffer logger;
    Provider<OkHttpClient> httpClientProvider;
    OkHttpClient httpClient;
    OkHttpClient secureHttpClient;
    MigrationAccountManager migrationAccountManager;
    ConfigManager firebaseAppRegistry;
    Provider<InternalApiClient> apiClientProvider;
    AppDatabase database;
    OperationDao cardsRepository;
    ShowcaseDao userSessionStore;
    PaymentDao paymentsRepository;
    YmAccountRepository themeProvider;
    FoodStateStorage accountsPreferences;
    McbpCardDao mcbpCardDao;
    CoroutineScope featureFlags;
    LocalCategoriesStorage settingsRepository;
    /**
     * Registered for SCREEN_OFF only in the main process, inside onCreate.
     */
    private final BroadcastReceiver screenOffReceiver = new DisplayStateReceiver();
    /**
     * Created with no Looper argument, so it binds to the thread that constructs App, which is the
     * main thread; it only posts the delayed instance-id retry.
     */
    private final Handler mainHandler = new Handler();

    /**
     * Hands the task to Async.execute. Together with runInstanceIdTask and scheduleRetry it forms
     * a loop that keeps trying until a non-empty instance id is stored.
     */
    private void scheduleInstanceIdTask(@NonNull final InternalApiClient internalApiClient, @NonNull final AppPreferences appPreferences) {
        Async.execute(() -> runInstanceIdTask(internalApiClient, appPreferences));
    }

    /**
     * newBuilder keeps the injected client's configuration and adds LanguageInterceptor on top;
     * each call builds a new client, and it is invoked through the supplier given to
     * OfferApiServiceInjector.
     */
    private OkHttpClient createHttpClient() {
        return this.httpClientProvider.get().newBuilder().addInterceptor(new LanguageInterceptor()).build();
    }

    /**
     * Copies the stored chat device address and the test-scheme flag into SettingsStore, then
     * configures chat URLs with the current app key.
     */
    private void initPushSdk(boolean chatTestScheme) {
        SettingsStore settingsStore = SettingsStore.getInstance(this);
        settingsStore.setBuildConfigDebug(false);
        AppPreferences appPreferences = this.settings;
        String chatDeviceAddress = appPreferences.chatDeviceAddressPreference().readValue("");
        // readValue is given "" as its default, and this check turns an unexpected null into an
        // immediate NullPointerException instead of passing null on to SettingsStore.
        Objects.requireNonNull(chatDeviceAddress);
        settingsStore.setChatDeviceAddress(chatDeviceAddress);
        settingsStore.setChatTestScheme(chatTestScheme);
        String appKey = this.firebaseAppRegistry.getAppKey();
        // The literal name "[DEFAULT]" is passed on as an empty key; any other app key is used as
        // it is.
        if (appKey.equals("[DEFAULT]")) {
            appKey = "";
        }
        ChatUrls.configure(settingsStore, appKey);
    }

    /**
     * Must run after initAnalytics and injection, because it reads instance and metricsStore and
     * installs the event tracker from initFinesCallbacks.
     */
    private void initFinesSdk() {
        YooFinesSDK.init(getApplicationContext());
        YooFinesSDK.setMigrationEnabled(true);
        YooFinesSDK.setDefaultSession(instance.getPackageName());
        // The token provider returns the current money base URL with a trailing slash each time it
        // is asked, so a session switch is picked up without re-registering.
        YooFinesSDK.setTokenProvider(() -> getMoneyBaseUrl());
        initFinesCallbacks();
        PushConfig settings = this.metricsStore.getAnnouncements().getPushConfig();
        // Extra Firebase apps are initialized only when a push config exists and single-sender
        // mode is off; a null config skips this step.
        if (settings != null && !settings.getSingleSenderId()) {
            FinesExtensionsKtKt.initFirebaseApps(this);
        }
    }

    private void initPlaceholder() {
    }

    private static void initPlaceholderHooks() {
    }

    /**
     * Reads "chat_test_scheme" from the "pfm_mock_prefs" file (mode 0 is MODE_PRIVATE), defaulting
     * to false, and uses it to configure the push and chat SDK.
     */
    private void applyDebugPreferences() {
        initPushSdk(getSharedPreferences("pfm_mock_prefs", 0).getBoolean("chat_test_scheme", false));
    }

    /**
     * Replaces a cyberpunk theme that remote config no longer offers with ElectricPurple in the
     * same light or dark mode. It then maps the current name to a known one through
     * themeNameResolver and saves the result, then applies it. For example, a stored
     * CYBERPUNK_DARK that is missing from the views config is saved as ElectricPurple DARK before
     * the resolver step runs.
     */
    private void applyThemeSettings() {
        if (this.themeManager.getCurrentTheme().getName().equals(AdditionalThemeId.CYBERPUNK_LIGHT.getId()) && !this.metricsStore.getViewsConfig().containsTheme(AdditionalThemeId.CYBERPUNK_LIGHT)) {
            this.themeManager.saveTheme(new ColorThemeImpl(Theme.ELECTRIC_PURPLE.getThemeName(), io.you.money.R.style.Theme_Yoo_Money_ElectricPurple, ThemeMode.LIGHT));
        } else if (this.themeManager.getCurrentTheme().getName().equals(AdditionalThemeId.CYBERPUNK_DARK.getId()) && !this.metricsStore.getViewsConfig().containsTheme(AdditionalThemeId.CYBERPUNK_DARK)) {
            this.themeManager.saveTheme(new ColorThemeImpl(Theme.ELECTRIC_PURPLE.getThemeName(), io.you.money.R.style.Theme_Yoo_Money_ElectricPurple, ThemeMode.DARK));
        }
        ThemeRepository themeRepository = this.themeManager;
        ColorTheme findByName = themeRepository.findByName(this.themeNameResolver.toKnownThemeName(themeRepository.getCurrentTheme().getName()));
        // Compares by reference, so the theme is saved again whenever findByName returns a
        // different object, even one equal to the current one.
        if (findByName != this.themeManager.getCurrentTheme()) {
            this.themeManager.saveTheme(findByName);
        }
        ThemeStorage.applyCurrentTheme();
    }

    /**
     * Bridges the analytics callback to the payments DAO; the result is the number of the
     * account's payments since that date of at least that amount.
     */
    private static int convertAmount(String accountId, DateTime dateTime, BigDecimal bigDecimal) {
        return getInstance().paymentsRepository.countSince(accountId, dateTime, bigDecimal);
    }

    /**
     * Each lambda is called later by analytics, but hasUnknownBalance() and
     * registerInstallReferrerReceiver() run right here, once, and their results are passed as
     * values. analyticsTracker is null until the last line, so onCreate calls this before anything
     * that uses the tracker.
     */
    private void initAnalytics() {
        Analytics.initAnalytics("APP_METRICA_API_KEY", "ANALYTICS_APP_ID", this, getAppSettings().preferences,
                () -> hasNoPayments(), registerInstallReferrerReceiver(), hasUnknownBalance(),
                () -> reportNotificationsState(), paymentEvent -> savePaymentIfPresent(paymentEvent),
                (accountId, dateTime, bigDecimal) -> convertAmount(accountId, dateTime, bigDecimal));
        this.analyticsTracker = Analytics.getAnalytics();
    }

    /**
     * True when the payments table has no rows; read lazily through the supplier given to
     * analytics.
     */
    private static boolean hasNoPayments() {
        return getInstance().paymentsRepository.isEmpty();
    }

    /**
     * Returns Unit.INSTANCE because analytics takes a Kotlin function type; the real work is
     * starting the push metrica reporting.
     */
    private static Unit reportNotificationsState() {
        PushMetricaKtKt.initMetrica();
        return Unit.INSTANCE;
    }

    private static Unit savePaymentIfPresent(PaymentEvent paymentEvent) {
        // Events without account info are dropped, because the account id is stored as part of
        // the payment row.
        AnalyticsAccountInfo accountInfo = paymentEvent.getAnalyticsAccountInfo();
        if (accountInfo != null) {
            savePayment(paymentEvent, accountInfo.getAccountId());
        }
        return Unit.INSTANCE;
    }

    /**
     * categoryId is null when the event has no category level; the event date is stored as epoch
     * milliseconds, together with the account id, pattern id and amount, as one new payment row.
     */
    private static void savePayment(PaymentEvent paymentEvent, String accountId) {
        Long categoryId = paymentEvent.getCategoryLevel() != null ? Long.valueOf(paymentEvent.getCategoryLevel().categoryId) : null;
        getInstance().paymentsRepository.insert(new PaymentEntity(DateFormatter.toMillis(paymentEvent.getDate()).longValue(), accountId, categoryId, paymentEvent.getPatternId(), paymentEvent.getAmount()));
    }

    /**
     * Boxed so it can serve as the fingerprint check supplier passed to ValleLorManagerInjector.
     */
    private Boolean checkFingerprintSupport() {
        return BiometricCredentials.canStoreWithFingerprint(this);
    }

    /**
     * Forwards every fines SDK event to YandexMetrica and to the debug log under this class's tag;
     * for errors the message itself is reported as the event name.
     */
    private static void initFinesCallbacks() {
        YooFinesSDK.setEventTracker(new EventSink() {
            @Override
            public void logEvent(String event, Map<String, Object> args) {
                YandexMetrica.reportEvent(event, args);
                YooLogger.debug(App.getLogTag(), event + " " + args);
            }

            @Override
            public void logError(String msg) {
                YandexMetrica.reportEvent(msg);
                YooLogger.debug(App.getLogTag(), msg);
            }
        });
    }

    /**
     * Android calls lifecycle callbacks in the order they were registered, so this order is the
     * order in which each activity event reaches them. sessionStore, offerApiInjector and
     * analyticsTracker must already be set, which onCreate does before calling this in the main
     * process only.
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityEventForwarder(this.analyticsTracker));
        registerActivityLifecycleCallbacks(new NewIntentListener(new AnalyticsNewIntentHandler(this.analyticsTracker)));
        registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new AccountCheckerLifecycleCallbacks());
        registerActivityLifecycleCallbacks(this.sessionStore);
        registerActivityLifecycleCallbacks(new AccountPrefsFragmentCallbacks(this.startupRegistry));
        registerActivityLifecycleCallbacks(new LockLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new AnalyticsLifecycleCallbacks(this.analyticsTracker));
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
        registerActivityLifecycleCallbacks(new ActivityStateCallbacks());
        registerActivityLifecycleCallbacks(this.offerApiInjector);
        registerActivityLifecycleCallbacks(new ThemeLifecycleCallbacks(this.themeManager));
        // The first set lists seven screens and the second only the onboarding activity; both are
        // passed to RateMeInjector together with the rate callbacks from the rate-me feature
        // component.
        registerActivityLifecycleCallbacks(new RateMeInjector(new HashSet(Arrays.asList(DetailsResultFragment.class, SavedCardDetailsFragment.class, FinishCardOrderFragment.class, AccountStatusActivity.class, AllAccountsActivity.class, IdentificationFnsSuccessFragment.class, IdentificationEsiaSuccessFragment.class)), new HashSet(Collections.singletonList(OnboardingMainActivity.class)), RateMeFeatureComponentHolder.INSTANCE.getComponent().getRateCallbacks()));
        HashMap hashMap = new HashMap();
        // Only WalletFragment gets a survey handler; the other three screens in the set below are
        // passed without one.
        hashMap.put(WalletFragment.class, (Function2<SurveyInfoWithLocation, Continuation, Unit>) (surveyInfoWithLocation, continuation) -> dispatchFeedback(surveyInfoWithLocation, continuation));
        registerActivityLifecycleCallbacks(new GalraTraInjector(new HashSet(Arrays.asList(WalletFragment.class, ShoppingFragment.class, CatalogFragment.class, CardListCoordinatorFragment.class)), hashMap, GalraTraFeatureComponentHolder.INSTANCE.getComponent().getAnalyticsFeature()));
        // Gets banners from the remote config on demand, watches only WalletFragment, and asks the
        // fingerprint check whether biometric storage is possible.
        ValleLorManagerInjector valleLorManagerInjector = new ValleLorManagerInjector(this.metricsStore::getBanners, Collections.singletonList(WalletFragment.class), () -> checkFingerprintSupport());
        valleLorManagerInjector.updateAllowed(true);
        // Re-enables the injector whenever one of the two preference keys checked in
        // onSuggestionPrefChanged changes.
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = (sharedPreferences, key) -> onSuggestionPrefChanged(valleLorManagerInjector, sharedPreferences, key);
        this.preferencesListener = onSharedPreferenceChangeListener;
        this.settings.preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        registerActivityLifecycleCallbacks(valleLorManagerInjector);
        registerActivityLifecycleCallbacks(new NightModeActivityCallbacks());
        registerActivityLifecycleCallbacks(startupMetrics);
        // The checker is shared by the migration update and migration account callbacks; 240000 is
        // the app's own version code, compared with the versions in the remote update config.
        AppUpdateChecker appUpdateChecker = new AppUpdateChecker(new UpdatePreferences(this), this.metricsStore.getExperiments(), 240000);
        // When the update check fires, the action posts a closed survey dialog through
        // DialogsController.
        registerActivityLifecycleCallbacks(new MigrationUpdateLifecycleCallbacks(appUpdateChecker, ActivityExtensionsKt::isCredentialsAvailable, continuation -> triggerMigrationUpdate(continuation)));
        registerActivityLifecycleCallbacks(new MigrationAccountLifecycleCallbacks(this.migrationAccountManager, appUpdateChecker));
        registerActivityLifecycleCallbacks(new IdentificationReminderLifecycleCallbacks(this.accountNotifier, getAnalyticsConfig(), this.metricsStore));
        registerActivityLifecycleCallbacks(new WalletThemeCallbacks(SettingsApiFeatureComponentHolder.INSTANCE.getComponent().store(), this.themeManager, getAnalyticsConfig()));
    }

    /**
     * Every other preference key is ignored; only the fingerprint suggestion flag and the last
     * suggestion date re-allow suggestions.
     */
    private static void onSuggestionPrefChanged(ValleLorManagerInjector valleLorManagerInjector, SharedPreferences sharedPreferences, String key) {
        if ("shouldSuggestFingerprint".equals(key) || "ru.quasano.money.marketingsuggestions.lastSuggestionShownDate".equals(key)) {
            valleLorManagerInjector.updateAllowed(true);
        }
    }

    /**
     * Listens only for the app's own CURRENT_ACCOUNT_CHANGED action; the wrapper builds the
     * receiver from the analytics listener, account prefs provider and account provider.
     */
    private void registerAccountChangeReceiver() {
        registerReceiver(new UserAccountAvailableBroadcastReceiverWrapper(getAnalyticsListener(), this.startupRegistry, this.accountNotifier).getReceiver(), new IntentFilter("ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED"));
    }

    /**
     * Takes a continuation because it is called from suspending Kotlin code; the dialog post is
     * handed the same continuation.
     */
    private Unit triggerMigrationUpdate(Continuation continuation) {
        this.dialogsController.postDialog(new SurveyDialogState.Closed(), continuation);
        return Unit.INSTANCE;
    }

    /**
     * B2C_NPS polls are posted as SurveyCompleted and CSI polls as SurveyShown, both built from
     * the poll display id and location; any other poll type posts nothing.
     */
    private Unit dispatchFeedback(SurveyInfoWithLocation surveyInfoWithLocation, Continuation continuation) {
        SurveyInfo surveyInfo = surveyInfoWithLocation.getSurveyInfo();
        switch (surveyInfo.getPollType()) {
            case B2C_NPS:
                this.dialogsController.postDialog(new SurveyDialogState.SurveyCompleted(new SurveyState.Prepared(surveyInfo.getPollDisplayId(), surveyInfoWithLocation.getLocation())), continuation);
                break;
            case CSI:
                this.dialogsController.postDialog(new SurveyDialogState.SurveyShown(new SurveyState.Prepared(surveyInfo.getPollDisplayId(), surveyInfoWithLocation.getLocation())), continuation);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The same handler object is both registered for install referrer broadcasts and handed to
     * analytics, so analytics can read what it receives.
     */
    @NonNull
    private DeferredDeepLinkHandler registerInstallReferrerReceiver() {
        DeferredDeepLinkHandler handler = new DeferredDeepLinkHandler();
        registerReceiver(handler, new IntentFilter("com.android.vending.INSTALL_REFERRER"));
        return handler;
    }

    /**
     * The account manager calls this from whatever thread changes the account; the actual update
     * is moved to the main thread.
     */
    private void scheduleAccountChange(final YmAccount ymAccount) {
        Async.runOnMainThread(() -> onAccountChanged(ymAccount));
    }

    /**
     * Order matters to listeners: notifications are reinitialized first, then the account provider
     * and finally the listener registry learn the new account.
     */
    private Unit onAccountChanged(YmAccount ymAccount) {
        this.notificationsCleaner.initialize(this);
        this.accountNotifier.setAccount(ymAccount);
        this.sessionStore.setAccount(ymAccount);
        return Unit.INSTANCE;
    }

    private void scheduleRetry() {
        // Try to obtain the instance id again after five seconds
        this.mainHandler.postDelayed(() -> retryInstanceIdTask(), 5000L);
    }

    private void retryInstanceIdTask() {
        scheduleInstanceIdTask(getApiClient(), this.settings);
    }

    /**
     * Holds the App.class lock while getApiClient takes the instance lock inside it. The returned
     * client is the shared cached one with the current account's token set on it.
     */
    @NonNull
    public static synchronized ApiClient getAuthorizedClient() {
        return authorizeClient(instance.getApiClient());
    }

    /**
     * Sets a null token when there is no current account; the client then reports not authorized
     * and SessionNotAuthorizedException is thrown, so callers never get an unauthorized client
     * back.
     */
    @NonNull
    private static ApiClient authorizeClient(@NonNull ApiClient apiClient) {
        YmAccount account = getAccountManager().getCurrentAccount();
        apiClient.setAccessToken(account == null ? null : account.getAccessToken());
        if (!apiClient.isAuthorized()) {
            throw new SessionNotAuthorizedException();
        }
        return apiClient;
    }

    /**
     * Any Throwable from the task is logged as a warning and swallowed. If afterwards no instance
     * id is stored, a retry is scheduled five seconds later, so failures keep retrying until an id
     * appears.
     */
    private Unit runInstanceIdTask(InternalApiClient internalApiClient, AppPreferences appPreferences) {
        try {
            new InstanceIdTask(internalApiClient, appPreferences).run();
        } catch (Throwable throwable) {
            YooLogger.warn(className, "InstanceIdTask throws exception", throwable);
        }
        // isEmpty treats both a null and an empty decrypted id as missing.
        if (TextUtils.isEmpty(getUserToken())) {
            scheduleRetry();
        }
        return Unit.INSTANCE;
    }

    /**
     * True only when the stored last version code equals -1. analytics receives the value computed
     * once in initAnalytics, not a live reading.
     */
    public static boolean hasUnknownBalance() {
        return getAppSettings().lastVersionCodePreference().getValue() == -1;
    }

    /**
     * Appends a slash to the current session's money address, so a value "m" becomes "m/".
     */
    private static String getMoneyBaseUrl() {
        return getSessionProvider().getCurrent().getMoney() + "/";
    }

    /**
     * Setting the package limits delivery to receivers inside this app.
     */
    public static void broadcastInternally(@NonNull Intent intent) {
        intent.setPackage(instance.getPackageName());
        instance.sendBroadcast(intent);
    }

    @Nullable
    public static String getUserToken() {
        // Null means no instance id has been obtained yet; the id is stored encrypted and is
        // decrypted here.
        String encryptedInstanceId = getAppSettings().instanceIdPreference().getValue();
        if (encryptedInstanceId == null) {
            return null;
        }
        return StringCipher.decrypt(encryptedInstanceId);
    }

    @NonNull
    public static synchronized PushMessageRepository getMoneyStore() {
        if (getInstance().pushMessageRepository == null) {
            getInstance().pushMessageRepository = PushMessageRepository.PushMessageRepositoryFactory.create(getInstance());
        }
        return getInstance().pushMessageRepository;
    }

    @NonNull
    public static AccountRepository getAccountRepository() {
        return getInstance().chatStore;
    }

    @NonNull
    public static ConfigManager getSessionProvider() {
        return getInstance().firebaseAppRegistry;
    }

    @NonNull
    public static RemoteConfigProvider getMetricsStore() {
        return getInstance().metricsStore;
    }

    public static synchronized ShowcaseDao getUserSession() {
        return getInstance().userSessionStore;
    }

    /**
     * Lazily combines app-wide and account-bound promo storage; the App.class lock keeps two
     * threads from creating separate instances.
     */
    @NonNull
    public static synchronized PromoHandler getNetworkState() {
        if (getInstance().networkComponent == null) {
            getInstance().networkComponent = new CompositePromoStorage(new AppPromoStorage(), new AccountPromoStore(getInstance()));
        }
        return getInstance().networkComponent;
    }

    /**
     * Not synchronized. The Resources from the first call are kept; later calls ignore their
     * argument and return the cached provider.
     */
    @NonNull
    public static CategoryProvider getResourceProvider(@NonNull Resources resources) {
        if (getInstance().resourceProvider == null) {
            getInstance().resourceProvider = new PresetCategoryProvider(resources);
        }
        return getInstance().resourceProvider;
    }

    @NonNull
    public static AuthManager getAuthManager() {
        return getInstance().authManager;
    }

    @NonNull
    public static AppPreferences getAppSettings() {
        return getInstance().settings;
    }

    /**
     * Delegates to SessionHolder.awaitSession each time; registerLifecycleCallbacks calls it
     * twice, once for the identification reminder and once for the wallet theme callbacks.
     */
    @NonNull
    public static AccountPrefsManager getAnalyticsConfig() {
        return SessionHolder.INSTANCE.awaitSession();
    }

    /**
     * Lets the one-shot account listener in onCreate read the private account manager through the
     * App instance it captured.
     */
    static YmAccountStorage accountManagerOf(App app) {
        return app.accountManager;
    }

    static String getLogTag() {
        return className;
    }

    @Deprecated
    @NonNull
    public LogBuffer getLogger() {
        return this.logger;
    }

    @Deprecated
    @NonNull
    public static App getInstance() {
        return instance;
    }

    @Override
    @NonNull
    public AnalyticsListener getAnalyticsListener() {
        // Reads the singleton's tracker rather than this object's; both are the same App, and the
        // value is null until initAnalytics runs.
        return getInstance().analyticsTracker;
    }

    @Override
    @NonNull
    public AndroidInjector<Object> getAndroidInjector() {
        return this.activityInjector;
    }

    /**
     * Each call asks the provider; getApiClient caches the first result so most callers share one
     * client.
     */
    @Override
    public InternalApiClient createApiClient() {
        return this.apiClientProvider.get();
    }

    /**
     * Lets any Context-based code fetch the account provider or account prefs provider through
     * getSystemService using the class name as the key; all other names go to the platform.
     */
    @Override
    @Nullable
    public Object getSystemService(@Nullable String name) {
        if (AccountProvider.class.getName().equals(name)) {
            return this.accountNotifier;
        }
        if (AccountPrefsProvider.class.getName().equals(name)) {
            return this.startupRegistry;
        }
        return super.getSystemService(name);
    }

    /**
     * Only AccountProvider is mapped, so Context.getSystemService(Class) works for it, while
     * AccountPrefsProvider must be requested by its name string.
     */
    @Override
    @Nullable
    public String getSystemServiceName(@Nullable Class<?> cls) {
        if (cls == AccountProvider.class) {
            return AccountProvider.class.getName();
        }
        return super.getSystemServiceName(cls);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: almost every later step reads fields filled by this injection.
        DaggerAppComponent.builder().setApplication(this).build().inject(this);
        // Routes YooLogger output into the injected LogBuffer before anything below logs.
        YooLogger.setDelegate(this.logger);
        DateFormatter.init(this);
        DateFormats.initialize(this);
        EarlyInitializer.initialize(this);
        // The injected injection callbacks are registered here in every process, separately from
        // registerLifecycleCallbacks, which runs only in the main process.
        registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        initAnalytics();
        // The supplier defers client creation until the injector needs it; resetSessionCaches
        // later swaps the API address for the current session.
        this.offerApiInjector = new OfferApiServiceInjector(getSessionProvider().getCurrent().getMoneyApi(), () -> createHttpClient());
        this.sessionStore = new AccountListenerRegistry();
        this.chatStore = new AccountRepositoryImpl(this.accountNotifier);
        // Created before applyThemeSettings and init, and receives the tracker set by
        // initAnalytics just above.
        this.authManager = new AuthManagerImpl(App::getSessionProvider, this.accountNotifier, this.settings, this.analyticsTracker, this.metricsStore, this.themeManager);
        applyThemeSettings();
        this.authManager.init(this);
        this.appInitializer.refresh();
        CashbackLauncherComponent cashbackComponent = CashbackFeatureComponentHolder.INSTANCE.getComponent();
        // The last argument is the account change callback, which moves to the main thread and
        // updates the notifier and listener registry; getMoneyStore is created here if it does not
        // exist yet.
        this.accountManager = new YmAccountManagerImpl(this, this.secureHttpClient, this.accountCoordinator, this.analyticsTracker, this.cardsRepository, this.paymentsRepository, this.themeProvider, this.accountsPreferences, RateMeFeatureComponentHolder.INSTANCE.getComponent().getRateCallbacks(), GalraTraFeatureComponentHolder.INSTANCE.getComponent().getAnalyticsFeature(), cashbackComponent.getCashbackDependency(), this.sessionProvider.get(), getAppSettings(), getMoneyStore(), ymAccount -> scheduleAccountChange(ymAccount));
        new RenriTraInterceptor.Builder(this).build();
        // Other processes skip this whole block, so work, receivers, lifecycle callbacks and the
        // one-shot account listener exist only in the main process.
        if (DeviceUtils.isMainProcess(this)) {
            // Starts the instance-id fetch and its five-second retry loop if no id is stored yet.
            ensureInstanceId();
            // WorkManager is initialized by hand with the injected worker factory; it throws if
            // initialized twice, so this runs once per main process start.
            WorkManager.initialize(this, new Configuration.Builder().setWorkerFactory(this.dependencies).build());
            EvtaTiaAuth.INSTANCE.initAnalyticsLogger(new SdkAnalyticsLogger(this.analyticsTracker));
            loadInstallationIdentifier();
            AuthDependencies.initialize(this.authManager, App::getUserToken, this);
            Updater.updateShowcaseVersion(this);
            NtpOffsetSyncTask.start();
            Credentials.lockIfExpired();
            registerReceiver(this.screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
            registerAccountChangeReceiver();
            McbpHceServiceImpl.Companion.getServiceInstance().initializeIfSupported();
            // Reports a DeviceInfo event carrying whether the device has the NFC host card
            // emulation feature.
            this.analyticsTracker.onEvent(new AnalyticsEvent("DeviceInfo").addParameter(new HasNfc(DeviceUtils.hasNfcHceFeature(this))));
            registerLifecycleCallbacks();
            // One-shot listener: it is dropped after the first account change, so the update
            // check, push subscription, aux token refresh and static info update run once per
            // process start, not on every switch.
            this.accountNotifier.addOneShotListener(new Function1<YmAccount, Unit>() {
                private Unit subscribePushes() {
                    PushNotifications.subscribeUsers(WorkManager.getInstance(App.this.getApplicationContext()), new HashSet<>(PushNotifications.toSubscribeArguments(App.accountManagerOf(App.this).getAccounts())));
                    return Unit.INSTANCE;
                }

                @Override
                public Unit invoke(YmAccount ymAccount) {
                    Updater.runUpdates(App.this.getApplicationContext(), App.this.themeProvider);
                    Async.execute(() -> subscribePushes());
                    new AuxTokenRefresher(App.this.getApiClient(), App.this.themeProvider).refreshAuxToken(ymAccount);
                    StaticInfoSchedulerKt.enqueueStaticInfoUpdate(App.this);
                    return Unit.INSTANCE;
                }
            });
            // Notification channels exist only from API 26, so they are synced only there, using
            // the account repository.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppChannels.syncAllChannels(this, this.chatStore);
            }
            initPlaceholderHooks();
        }
        // The calls from here on run in every process, after the main-process block.
        initFinesSdk();
        applyDebugPreferences();
        SearchService.init(getApplicationContext(), this.userSessionStore, this.startupRegistry);
        initPlaceholder();
        AppStartup.Companion.init(getApplicationContext());
        ImageLoader.Companion.install(this.imageLoader);
        // The created feature is kept in a field and shown right away.
        OptionalFeature feature = NoOpFeature.Companion.create();
        this.optionalFeature = feature;
        feature.show();
    }

    /**
     * Clears the bitmap cache on every trim callback, whatever the level passed in.
     */
    @Override
    public void onTrimMemory(int i) {
        super.onTrimMemory(i);
        this.cacheHolder.getBitmapCache().clear();
    }

    /**
     * Builds a fresh loader on each call from the config manager, settings and user agent
     * provider.
     */
    public void loadInstallationIdentifier() {
        new InstallationIdentifierLoader(this, this.firebaseAppRegistry, this.settings, this.installationStore).loadInstallationIdentifier();
    }

    /**
     * Does nothing when an instance id is already stored; otherwise starts the background fetch
     * with the current client and settings.
     */
    public void ensureInstanceId() {
        if (TextUtils.isEmpty(getUserToken())) {
            scheduleInstanceIdTask(getApiClient(), getAppSettings());
        }
    }

    @NonNull
    public synchronized InternalApiClient getApiClient() {
        if (this.apiClient == null) {
            this.apiClient = createApiClient();
        }
        return this.apiClient;
    }

    public synchronized AppDatabase getDatabase() {
        return this.database;
    }

    @NonNull
    public static YmAccountStorage getAccountManager() {
        return getInstance().accountManager;
    }

    public synchronized CoroutineScope getFeatureFlags() {
        return this.featureFlags;
    }

    public synchronized McbpCardDao getMcbpCardDao() {
        return this.mcbpCardDao;
    }

    public synchronized OperationDao getCardsRepository() {
        return this.cardsRepository;
    }

    public synchronized LocalCategoriesStorage getSettingsRepository() {
        return this.settingsRepository;
    }

    public synchronized YmAccountRepository getThemeProvider() {
        return this.themeProvider;
    }

    /**
     * Logging out runs the same auth manager init that onCreate runs at startup.
     */
    public synchronized void logout() {
        getAuthManager().init(this);
    }

    /**
     * Drops the cached API client and clears each per-session API provider so they are rebuilt for
     * the new session, points the offer API at the current address, then re-enables the wallet
     * refresher and invalidates the cache.
     */
    public synchronized void resetSessionCaches() {
        this.apiClient = null;
        WalletApiFactory.clearService();
        ChatServiceProvider.clearCache();
        ApiRepositoryProvider.resetRepository();
        CreditsApiProvider.reset();
        NotificationsSettingsApiServiceProvider.reset();
        this.offerApiInjector.updateApi(getSessionProvider().getCurrent().getMoneyApi());
        this.walletRefresher.setEnabled(true);
        this.cacheInvalidator.invalidate();
    }

    /**
     * Implements every ActivityLifecycleCallbacks method as empty, so a subclass overrides only
     * the events it needs.
     */
    public static class NoOpActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }
    }

    static {
        // Runs at class load, before the constructor and onCreate, so vector drawables from
        // resources are enabled before any activity inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The platform creates the Application before onCreate; storing the instance here makes
     * getInstance usable from the very start of onCreate.
     */
    public App() {
        instance = this;
    }
}
