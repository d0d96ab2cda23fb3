/*
 * Hands Dagger a CardGooglePayApi made by CommonCardOrderModule.createCardGooglePayTokenizationApi
 * from an OkHttpClient and a HostConfig. Both come from providers that are read on every get(), so
 * a change in what those providers return is seen on the next call.
 */
package app.cards.injection;

import app.cards.googlepay.CardGooglePayApi;
import app.hosts.HostConfig;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

public final class CommonCardOrderModule_CreateCardGooglePayTokenizationApiFactory implements dagger.internal.Factory<CardGooglePayApi> {
  private final CommonCardOrderModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<HostConfig> hostConfigProvider;

  public CommonCardOrderModule_CreateCardGooglePayTokenizationApiFactory(CommonCardOrderModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public CardGooglePayApi get() {
    return proxyCreateCardGooglePayTokenizationApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static CardGooglePayApi proxyCreateCardGooglePayTokenizationApi(
      CommonCardOrderModule instance, OkHttpClient okHttpClient, HostConfig hostConfig) {
    // Fails with a NullPointerException when the module returns null, so callers of get() can rely
    // on a non-null API object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardGooglePayTokenizationApi(okHttpClient, hostConfig));
  }
}
