/*
 * Supplies an ApiService from PaymentApiProviderModule.providePaymentApi, fed a HostConfig and an
 * OkHttpClient that are both resolved on each get(). The module's result passes through
 * checkNotNullFromProvides, so a null service becomes an exception rather than a return value.
 */
package app.di4;

import api.ApiService;

import javax.inject.Provider;

import app.hosts.HostConfig;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.PaymentApiProviderModule;

public final class PaymentApiFactory implements Factory<ApiService> {
  private final PaymentApiProviderModule module;

  /**
   * Yields the HostConfig given to the module as its first argument.
   */
  private final Provider<HostConfig> sessionProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PaymentApiFactory(PaymentApiProviderModule module, Provider<HostConfig> sessionProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  public static PaymentApiFactory create(PaymentApiProviderModule module,
      Provider<HostConfig> sessionProvider, Provider<OkHttpClient> clientProvider) {
    return new PaymentApiFactory(module, sessionProvider, clientProvider);
  }

  public static ApiService providePaymentApi(PaymentApiProviderModule module, HostConfig session,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentApi(session, client));
  }

  @Override
  public ApiService get() {
    // The HostConfig is requested before the client, matching providePaymentApi's parameter order.
    return providePaymentApi(module, sessionProvider.get(), clientProvider.get());
  }
}
