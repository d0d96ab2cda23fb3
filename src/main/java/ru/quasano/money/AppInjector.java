/*
 * Provides static setters that fill fields of App with collaborators built elsewhere, such as
 * DAOs, HTTP clients, providers and settings stores. Each method takes the App and one object and
 * assigns that object to exactly one field, with no checks, so a null argument is stored as null.
 * Each method writes a different field, so the calls may run in any order, and calling one again
 * replaces the earlier value. The target field is set by the method body, not the method name, so
 * read the assignment to see which App field a setter fills.
 */
package ru.quasano.money;

import dagger.android.DispatchingAndroidInjector;

import app.dao.YmAccountRepository;
import app.dao.LocalCategoriesStorage;
import app.dao.McbpCardDao;
import app.dao.OperationDao;
import app.dao.PaymentDao;
import app.dao.ShowcaseDao;

import app.config3.ConfigManager;
import cards.design.InjectingLifecycleCallbacks;
import app.di4.MapWorkerFactory;
import app.di4.Refreshable;
import app.remoteconfig.RemoteConfigProvider;
import app.settings.BooleanFlag;
import app.wallet.FoodStateStorage;

import account.AccountProvider;
import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;

import api.result.UserAgentProvider;

import dagger.Lazy;

import deviceid.DeviceIdSupplier;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import marketing.pushstate.VallaNexStateStore;

import network.converter.InternalApiClient;

import okhttp3.OkHttpClient;

import push.notifications.PushNotificationsInitializer;

import talrodex.TalroDexSource;

import ru.quasano.money.database.AppDatabase;
import ru.quasano.money.images.loader.ImageLoader;
import ru.quasano.money.migration_account.utils.MigrationAccountManager;
import ru.quasano.money.utils.ThemeNameResolver;
import ru.quasano.money.utils.dialogscontroller.DialogsController;
import ru.quasano.money.utils.logging.LogBuffer;

import shortcut.CashbackShortcutHelper;

import ui.theme.ThemeRepository;

/**
 * Holds no state of its own; all members are static and only write into the App they receive.
 */
public final class AppInjector {

    public static void injectAppConfig(App app, ShowcaseDao raw) {
        app.userSessionStore = raw;
    }

    public static void injectAppState(App app, LocalCategoriesStorage localCategoriesStorage) {
        app.settingsRepository = localCategoriesStorage;
    }

    public static void injectEventSink(App app, ThemeRepository raw) {
        app.themeManager = raw;
    }

    public static void injectPreferences(App app, ThemeNameResolver themeNameResolver) {
        app.themeNameResolver = themeNameResolver;
    }

    public static void injectTracker(App app, TalroDexSource raw) {
        app.cacheInvalidator = raw;
    }

    public static void injectNotifier(App app, BooleanFlag raw) {
        app.walletRefresher = raw;
    }

    public static void injectPayments(App app, UserAgentProvider raw) {
        app.installationStore = raw;
    }

    public static void injectSessionManager(App app, MapWorkerFactory raw) {
        app.dependencies = raw;
    }

    public static void injectNetworkClient(App app, YmAccountRepository raw) {
        app.themeProvider = raw;
    }

    /**
     * Stores the EvtaTia instance in cacheHolder.
     */
    public static void injectEvtaTia(App app, EvtaTia raw) {
        app.cacheHolder = raw;
    }

    public static void injectCrashReporter(App app, AccountPrefsProvider raw) {
        app.startupRegistry = raw;
    }

    public static void injectNavigator(App app, AccountProvider raw) {
        app.accountNotifier = raw;
    }

    /**
     * The injector keeps its generic Object type, so App holds one injector for any component
     * class rather than one per type.
     */
    public static void injectAndroidInjector(App app, DispatchingAndroidInjector<Object> raw) {
        app.activityInjector = raw;
    }

    /**
     * A Provider is stored instead of a client, so no InternalApiClient is obtained here; one is
     * fetched only when get() is called on it.
     */
    public static void injectCacheProvider(App app, Provider<InternalApiClient> raw) {
        app.apiClientProvider = raw;
    }

    public static void injectDatabase(App app, AppDatabase appDatabase) {
        app.database = appDatabase;
    }

    public static void injectLoggingHelper(App app, LogBuffer logBuffer) {
        app.logger = logBuffer;
    }

    public static void injectLocalStorage(App app, RemoteConfigProvider remoteConfigProvider) {
        app.metricsStore = remoteConfigProvider;
    }

    /**
     * Follows the same pattern as apiClientProvider: an OkHttpClient is obtained only through
     * get(), separately from the concrete clients set by injectHttpClient and
     * injectSecureHttpClient.
     */
    public static void injectHttpClientProvider(App app, Provider<OkHttpClient> raw) {
        app.httpClientProvider = raw;
    }

    /**
     * Dagger's Lazy defers creating the CashbackShortcutHelper until the first get() and returns
     * that same instance on later calls.
     */
    public static void injectUserRepository(App app, Lazy<CashbackShortcutHelper> raw) {
        app.sessionProvider = raw;
    }

    public static void injectBillingCache(App app, DeviceIdSupplier raw) {
        app.accountCoordinator = raw;
    }

    public static void injectDialogsController(App app, DialogsController dialogsController) {
        app.dialogsController = dialogsController;
    }

    public static void injectEventBus(App app, FoodStateStorage raw) {
        app.accountsPreferences = raw;
    }

    public static void injectAnalyticsTracker(App app, PushNotificationsInitializer raw) {
        app.notificationsCleaner = raw;
    }

    public static void injectRouter(App app, ConfigManager raw) {
        app.firebaseAppRegistry = raw;
    }

    /**
     * This setter and injectSecureHttpClient both take an OkHttpClient, so the type does not tell
     * them apart. Passing a client to the wrong setter still compiles and puts it in the other
     * field.
     */
    public static void injectHttpClient(App app, OkHttpClient okHttpClient) {
        app.httpClient = okHttpClient;
    }

    /**
     * Fills secureHttpClient, the second OkHttpClient slot on App, which is independent of
     * httpClient.
     */
    public static void injectSecureHttpClient(App app, OkHttpClient okHttpClient) {
        app.secureHttpClient = okHttpClient;
    }

    public static void injectImageLoader(App app, ImageLoader imageLoader) {
        app.imageLoader = imageLoader;
    }

    public static void injectJobScheduler(App app, InjectingLifecycleCallbacks raw) {
        app.lifecycleCallbacks = raw;
    }

    /**
     * The scope is stored as given; this setter neither starts nor cancels it.
     */
    public static void injectAccountStore(App app, CoroutineScope raw) {
        app.featureFlags = raw;
    }

    public static void injectFeatureToggles(App app, VallaNexStateStore raw) {
        app.deepLinkRouter = raw;
    }

    public static void injectLocaleManager(App app, McbpCardDao raw) {
        app.mcbpCardDao = raw;
    }

    public static void injectMigrationAccountManager(App app, MigrationAccountManager migrationAccountManager) {
        app.migrationAccountManager = migrationAccountManager;
    }

    public static void injectSecureStorage(App app, Refreshable raw) {
        app.appInitializer = raw;
    }

    public static void injectSyncManager(App app, OperationDao raw) {
        app.cardsRepository = raw;
    }

    /**
     * The PaymentDao goes to paymentsRepository, while injectSyncManager puts the OperationDao
     * into cardsRepository, so check both when tracing DAO use.
     */
    public static void injectPushManager(App app, PaymentDao paymentsDao) {
        app.paymentsRepository = paymentsDao;
    }

    public static void injectWalletRepository(App app, AppPreferences preferences) {
        app.settings = preferences;
    }
}
