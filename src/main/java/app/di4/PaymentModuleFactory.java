package app.di4;

import app.hosts.HostConfig;
import app.events.IntentHandler;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import app.remoteconfig.RemoteConfigProvider;
import shopping2.ShoppingNavigator;

/**
 * Supplies an IntentHandler from the deeplink module. The fields named crypto and device hold a
 * ShoppingNavigator and a RemoteConfigProvider.
 */
public final class PaymentModuleFactory implements c_2<IntentHandler> {
  private final DeeplinkModule module;

  private final a_2<HostConfig> configProvider;

  private final a_2<ShoppingNavigator> cryptoProvider;

  private final a_2<RemoteConfigProvider> deviceProvider;

  public PaymentModuleFactory(DeeplinkModule module, a_2<HostConfig> configProvider,
      a_2<ShoppingNavigator> cryptoProvider, a_2<RemoteConfigProvider> deviceProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.cryptoProvider = cryptoProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public IntentHandler get() {
    // The order is config, navigator, then remote config, matching provideDeeplinkRouter.
    return providePaymentApi(module, configProvider.get(), cryptoProvider.get(), deviceProvider.get());
  }

  public static PaymentModuleFactory create(DeeplinkModule module,
      a_2<HostConfig> configProvider, a_2<ShoppingNavigator> cryptoProvider,
      a_2<RemoteConfigProvider> deviceProvider) {
    return new PaymentModuleFactory(module, configProvider, cryptoProvider, deviceProvider);
  }

  /**
   * Static form of get(). The parameter names crypto and device do not describe their types.
   */
  public static IntentHandler providePaymentApi(DeeplinkModule instance, HostConfig config,
      ShoppingNavigator crypto, RemoteConfigProvider device) {
    return f_2.f(instance.provideDeeplinkRouter(config, crypto, device));
  }
}
