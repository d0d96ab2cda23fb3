package app.di4;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import ru.evtatia.sdk.yooprofiler.YooProfiler;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import analytics4.AnalyticsListener;

import app.events.IntentHandler;

import app.hosts.HostConfig;

import app.hosts.HostsConfigManager;

import app.session.SessionProvider;

import deviceid.DeviceIdSupplier;

import dagger.internal.Factory;

import javax.inject.Provider;

import ui.theme.ThemeRepository;

/**
 * Builds a DependencyContainer from seventeen providers and calls the constructor directly, with
 * no module method and no null check on the result.
 */
public final class DependencyContainer_Factory implements Factory<DependencyContainer> {
  private final Provider<Context> context;

  private final Provider<AnalyticsListener> storage;

  /**
   * Holds the same type as computeDispatcher; only position tells them apart, so swapping them
   * still compiles.
   */
  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<CoroutineDispatcher> computeDispatcher;

  private final Provider<HostConfig> repository;

  /**
   * clientA to clientD share one type; their order in every signature here decides which client
   * the container receives.
   */
  private final Provider<OkHttpClient> clientA;

  private final Provider<OkHttpClient> clientB;

  private final Provider<OkHttpClient> clientC;

  private final Provider<OkHttpClient> clientD;

  private final Provider<YooProfiler> profiler;

  private final Provider<AccountProvider> settings;

  private final Provider<ThemeRepository> clock;

  private final Provider<IntentHandler> sessionStore;

  private final Provider<DeviceIdSupplier> analytics;

  private final Provider<SessionProvider> logger;

  private final Provider<AccountPrefsProvider> cache;

  private final Provider<HostsConfigManager> preferences;

  public DependencyContainer_Factory(Provider<Context> context, Provider<AnalyticsListener> storage,
      Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> computeDispatcher,
      Provider<HostConfig> repository, Provider<OkHttpClient> clientA,
      Provider<OkHttpClient> clientB, Provider<OkHttpClient> clientC,
      Provider<OkHttpClient> clientD, Provider<YooProfiler> profiler,
      Provider<AccountProvider> settings, Provider<ThemeRepository> clock,
      Provider<IntentHandler> sessionStore, Provider<DeviceIdSupplier> analytics,
      Provider<SessionProvider> logger, Provider<AccountPrefsProvider> cache,
      Provider<HostsConfigManager> preferences) {
    this.context = context;
    this.storage = storage;
    this.ioDispatcher = ioDispatcher;
    this.computeDispatcher = computeDispatcher;
    this.repository = repository;
    this.clientA = clientA;
    this.clientB = clientB;
    this.clientC = clientC;
    this.clientD = clientD;
    this.profiler = profiler;
    this.settings = settings;
    this.clock = clock;
    this.sessionStore = sessionStore;
    this.analytics = analytics;
    this.logger = logger;
    this.cache = cache;
    this.preferences = preferences;
  }

  public static DependencyContainer_Factory create(Provider<Context> context,
      Provider<AnalyticsListener> storage, Provider<CoroutineDispatcher> ioDispatcher,
      Provider<CoroutineDispatcher> computeDispatcher, Provider<HostConfig> repository,
      Provider<OkHttpClient> clientA, Provider<OkHttpClient> clientB,
      Provider<OkHttpClient> clientC, Provider<OkHttpClient> clientD,
      Provider<YooProfiler> profiler, Provider<AccountProvider> settings,
      Provider<ThemeRepository> clock, Provider<IntentHandler> sessionStore,
      Provider<DeviceIdSupplier> analytics, Provider<SessionProvider> logger,
      Provider<AccountPrefsProvider> cache, Provider<HostsConfigManager> preferences) {
    return new DependencyContainer_Factory(context, storage, ioDispatcher, computeDispatcher, repository, clientA, clientB, clientC, clientD, profiler, settings, clock, sessionStore, analytics, logger, cache, preferences);
  }

  /**
   * Arguments go to DependencyContainer in exactly this order; the two dispatchers and the four
   * HTTP clients share types, so a reordering compiles but silently wires the wrong instance.
   */
  public static DependencyContainer provideMainComponent(Context context, AnalyticsListener storage,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher computeDispatcher, HostConfig repository,
      OkHttpClient clientA, OkHttpClient clientB, OkHttpClient clientC, OkHttpClient clientD,
      YooProfiler profiler, AccountProvider settings, ThemeRepository clock,
      IntentHandler sessionStore, DeviceIdSupplier analytics, SessionProvider logger,
      AccountPrefsProvider cache, HostsConfigManager preferences) {
    return new DependencyContainer(context, storage, ioDispatcher, computeDispatcher, repository, clientA, clientB, clientC, clientD, profiler, settings, clock, sessionStore, analytics, logger, cache, preferences);
  }

  @Override
  public DependencyContainer get() {
    // Every provider is called on each get(), left to right; any provider returning a new instance
    // yields a different set of dependencies per container.
    return provideMainComponent(context.get(), storage.get(), ioDispatcher.get(), computeDispatcher.get(), repository.get(), clientA.get(), clientB.get(), clientC.get(), clientD.get(), profiler.get(), settings.get(), clock.get(), sessionStore.get(), analytics.get(), logger.get(), cache.get(), preferences.get());
  }
}
