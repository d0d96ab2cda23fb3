/*
 * Dagger factory that turns four providers into a RemoteConfigWorker.RemoteConfigWorkerFactory.
 * get() resolves every provider at call time and passes the values, in constructor order, to a new
 * worker factory, so each get() yields a distinct object built from current values.
 */
package ru.quasano.money.remoteconfig;

import dagger.internal.Factory;

import account.AccountProvider;

import app.remoteconfig.RemoteConfigState;

import javax.inject.Provider;

import account.prefs.AppPreferences;

import remoteconfig.RemoteConfigApi;

public final class RemoteConfigWorkerFactory implements Factory<RemoteConfigWorker.RemoteConfigWorkerFactory> {
  /**
   * Providers are kept unresolved; nothing is fetched from them until get() runs.
   */
  private final Provider<RemoteConfigApi> sourceProvider;

  private final Provider<RemoteConfigState> settingsProvider;

  private final Provider<AccountProvider> analyticsProvider;

  private final Provider<AppPreferences> httpClientProvider;

  public RemoteConfigWorkerFactory(Provider<RemoteConfigApi> sourceProvider,
      Provider<RemoteConfigState> settingsProvider, Provider<AccountProvider> analyticsProvider,
      Provider<AppPreferences> httpClientProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RemoteConfigWorker.RemoteConfigWorkerFactory get() {
    // All four providers are queried on every call, so providers that create new objects give a
    // fresh set for each worker factory.
    return createWorker(sourceProvider.get(), settingsProvider.get(), analyticsProvider.get(), httpClientProvider.get());
  }

  public static RemoteConfigWorkerFactory create(Provider<RemoteConfigApi> sourceProvider,
      Provider<RemoteConfigState> settingsProvider, Provider<AccountProvider> analyticsProvider,
      Provider<AppPreferences> httpClientProvider) {
    return new RemoteConfigWorkerFactory(sourceProvider, settingsProvider, analyticsProvider, httpClientProvider);
  }

  /**
   * Static path for callers that already hold the four values and need no providers.
   */
  public static RemoteConfigWorker.RemoteConfigWorkerFactory createWorker(RemoteConfigApi source,
      RemoteConfigState settings, AccountProvider analytics, AppPreferences httpClient) {
    return new RemoteConfigWorker.RemoteConfigWorkerFactory(source, settings, analytics, httpClient);
  }
}
