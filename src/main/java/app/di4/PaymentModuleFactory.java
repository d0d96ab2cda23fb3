/*
 * Builds an IntentHandler through DeeplinkModule.provideDeeplinkRouter from a HostConfig, a
 * ShoppingNavigator and a RemoteConfigProvider. The three providers are kept until get() runs,
 * then resolved in that order and passed to the static helper. The helper makes the module call
 * and refuses a null result.
 */
package app.di4;

import app.hosts.HostConfig;
import app.events.IntentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remoteconfig.RemoteConfigProvider;
import shopping2.ShoppingNavigator;

public final class PaymentModuleFactory implements Factory<IntentHandler> {
  private final DeeplinkModule module;

  private final Provider<HostConfig> configProvider;

  /**
   * Provider of the ShoppingNavigator, which is the module's second argument.
   */
  private final Provider<ShoppingNavigator> cryptoProvider;

  /**
   * Provider of the RemoteConfigProvider, which is the module's third argument.
   */
  private final Provider<RemoteConfigProvider> deviceProvider;

  public PaymentModuleFactory(DeeplinkModule module, Provider<HostConfig> configProvider,
      Provider<ShoppingNavigator> cryptoProvider, Provider<RemoteConfigProvider> deviceProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.cryptoProvider = cryptoProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public IntentHandler get() {
    // No instance is kept between calls.
    return provideDeeplinkRouter(module, configProvider.get(), cryptoProvider.get(), deviceProvider.get());
  }

  public static PaymentModuleFactory create(DeeplinkModule module,
      Provider<HostConfig> configProvider, Provider<ShoppingNavigator> cryptoProvider,
      Provider<RemoteConfigProvider> deviceProvider) {
    return new PaymentModuleFactory(module, configProvider, cryptoProvider, deviceProvider);
  }

  public static IntentHandler provideDeeplinkRouter(DeeplinkModule instance, HostConfig config,
      ShoppingNavigator crypto, RemoteConfigProvider device) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkRouter(config, crypto, device));
  }
}
