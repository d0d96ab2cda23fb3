/*
 * Builds a DependencyContainer from seventeen dependencies, each held as a Provider and resolved
 * on every get(). get() forwards the resolved values to newInstance, which passes them to the
 * DependencyContainer constructor in the same positional order. The constructor, create,
 * newInstance and get() therefore have to list the parameters identically. No value is cached, so
 * each call builds a new container.
 */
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

public final class MainComponentFactory implements Factory<DependencyContainer> {
  /**
   * The Android Context passed first to the container, resolved at each get().
   */
  private final Provider<Context> context;

  /**
   * Supplies the AnalyticsListener handed to the container as its second argument.
   */
  private final Provider<AnalyticsListener> analyticsSender;

  /**
   * Holds the same type as ioDispatcher; only position tells them apart, so swapping them
   * still compiles.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcher;

  /**
   * The second of the two dispatcher providers; it must stay directly after defaultDispatcher in
   * every parameter list.
   */
  private final Provider<CoroutineDispatcher> ioDispatcher;

  /**
   * HostConfig provider; the container receives whatever HostConfig it yields at get() time.
   */
  private final Provider<HostConfig> hostsProviderIntegration;

  /**
   * authorizedHttpClient to httpClient share one type; their order in every signature here decides which client
   * the container receives.
   */
  private final Provider<OkHttpClient> authorizedHttpClient;

  /**
   * The second OkHttpClient in the sequence, placed between authorizedHttpClient and
   * imageHttpClient in every signature.
   */
  private final Provider<OkHttpClient> authCenterHttpClient;

  /**
   * The third OkHttpClient; its position, not its name, routes it to the container's eighth
   * constructor argument.
   */
  private final Provider<OkHttpClient> imageHttpClient;

  /**
   * The fourth and last OkHttpClient, ninth argument overall.
   */
  private final Provider<OkHttpClient> httpClient;

  /**
   * YooProfiler provider, resolved after all four HTTP clients.
   */
  private final Provider<YooProfiler> profiler;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<ThemeRepository> themeResolver;

  private final Provider<IntentHandler> deeplinkRouter;

  private final Provider<DeviceIdSupplier> deviceIdProvider;

  /**
   * Supplies the SessionProvider passed fifteenth, immediately before the AccountPrefsProvider.
   */
  private final Provider<SessionProvider> coreAccountPrefsProvider;

  private final Provider<AccountPrefsProvider> accountPrefsProvider;

  /**
   * HostsConfigManager provider, last in every parameter list.
   */
  private final Provider<HostsConfigManager> hostsConfigManager;

  /**
   * Stores the seventeen providers without calling any of them, so building the factory creates no
   * dependency. The parameter order here must match create and get().
   */
  public MainComponentFactory(Provider<Context> context, Provider<AnalyticsListener> analyticsSender,
      Provider<CoroutineDispatcher> defaultDispatcher, Provider<CoroutineDispatcher> ioDispatcher,
      Provider<HostConfig> hostsProviderIntegration, Provider<OkHttpClient> authorizedHttpClient,
      Provider<OkHttpClient> authCenterHttpClient, Provider<OkHttpClient> imageHttpClient,
      Provider<OkHttpClient> httpClient, Provider<YooProfiler> profiler,
      Provider<AccountProvider> accountProvider, Provider<ThemeRepository> themeResolver,
      Provider<IntentHandler> deeplinkRouter, Provider<DeviceIdSupplier> deviceIdProvider,
      Provider<SessionProvider> coreAccountPrefsProvider, Provider<AccountPrefsProvider> accountPrefsProvider,
      Provider<HostsConfigManager> hostsConfigManager) {
    this.context = context;
    this.analyticsSender = analyticsSender;
    this.defaultDispatcher = defaultDispatcher;
    this.ioDispatcher = ioDispatcher;
    this.hostsProviderIntegration = hostsProviderIntegration;
    this.authorizedHttpClient = authorizedHttpClient;
    this.authCenterHttpClient = authCenterHttpClient;
    this.imageHttpClient = imageHttpClient;
    this.httpClient = httpClient;
    this.profiler = profiler;
    this.accountProvider = accountProvider;
    this.themeResolver = themeResolver;
    this.deeplinkRouter = deeplinkRouter;
    this.deviceIdProvider = deviceIdProvider;
    this.coreAccountPrefsProvider = coreAccountPrefsProvider;
    this.accountPrefsProvider = accountPrefsProvider;
    this.hostsConfigManager = hostsConfigManager;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static MainComponentFactory create(Provider<Context> context,
      Provider<AnalyticsListener> analyticsSender, Provider<CoroutineDispatcher> defaultDispatcher,
      Provider<CoroutineDispatcher> ioDispatcher, Provider<HostConfig> hostsProviderIntegration,
      Provider<OkHttpClient> authorizedHttpClient, Provider<OkHttpClient> authCenterHttpClient,
      Provider<OkHttpClient> imageHttpClient, Provider<OkHttpClient> httpClient,
      Provider<YooProfiler> profiler, Provider<AccountProvider> accountProvider,
      Provider<ThemeRepository> themeResolver, Provider<IntentHandler> deeplinkRouter,
      Provider<DeviceIdSupplier> deviceIdProvider, Provider<SessionProvider> coreAccountPrefsProvider,
      Provider<AccountPrefsProvider> accountPrefsProvider, Provider<HostsConfigManager> hostsConfigManager) {
    return new MainComponentFactory(context, analyticsSender, defaultDispatcher, ioDispatcher, hostsProviderIntegration, authorizedHttpClient, authCenterHttpClient, imageHttpClient, httpClient, profiler, accountProvider, themeResolver, deeplinkRouter, deviceIdProvider, coreAccountPrefsProvider, accountPrefsProvider, hostsConfigManager);
  }

  /**
   * Builds a container directly from values that are already resolved, with no providers involved.
   * get() uses it, and since it is public and static, callers holding the instances can use it
   * too.
   */
  public static DependencyContainer newInstance(Context context, AnalyticsListener analyticsSender,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher, HostConfig hostsProviderIntegration,
      OkHttpClient authorizedHttpClient, OkHttpClient authCenterHttpClient, OkHttpClient imageHttpClient, OkHttpClient httpClient,
      YooProfiler profiler, AccountProvider accountProvider, ThemeRepository themeResolver,
      IntentHandler deeplinkRouter, DeviceIdSupplier deviceIdProvider, SessionProvider coreAccountPrefsProvider,
      AccountPrefsProvider accountPrefsProvider, HostsConfigManager hostsConfigManager) {
    // The arguments are forwarded in the order received, so DependencyContainer gets each value in
    // the same position.
    return new DependencyContainer(context, analyticsSender, defaultDispatcher, ioDispatcher, hostsProviderIntegration, authorizedHttpClient, authCenterHttpClient, imageHttpClient, httpClient, profiler, accountProvider, themeResolver, deeplinkRouter, deviceIdProvider, coreAccountPrefsProvider, accountPrefsProvider, hostsConfigManager);
  }

  @Override
  public DependencyContainer get() {
    // Each provider is called exactly once per get(), left to right in Java's argument evaluation
    // order. A new DependencyContainer is built every time, even when the providers return shared
    // instances.
    return newInstance(context.get(), analyticsSender.get(), defaultDispatcher.get(), ioDispatcher.get(), hostsProviderIntegration.get(), authorizedHttpClient.get(), authCenterHttpClient.get(), imageHttpClient.get(), httpClient.get(), profiler.get(), accountProvider.get(), themeResolver.get(), deeplinkRouter.get(), deviceIdProvider.get(), coreAccountPrefsProvider.get(), accountPrefsProvider.get(), hostsConfigManager.get());
  }
}
