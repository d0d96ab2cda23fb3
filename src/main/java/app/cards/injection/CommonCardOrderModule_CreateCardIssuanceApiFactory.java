/*
 * Creates a CardIssuanceApi for Dagger through CommonCardOrderModule.createCardIssuanceApi, which
 * receives an OkHttpClient and a HostConfig pulled from providers at the time of each get(). No
 * result is cached by this class.
 */
package app.cards.injection;

import app.hosts.HostConfig;
import card.issuance.CardIssuanceApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

public final class CommonCardOrderModule_CreateCardIssuanceApiFactory implements dagger.internal.Factory<CardIssuanceApi> {
  private final CommonCardOrderModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<HostConfig> hostConfigProvider;

  public CommonCardOrderModule_CreateCardIssuanceApiFactory(CommonCardOrderModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public CardIssuanceApi get() {
    return proxyCreateCardIssuanceApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static CardIssuanceApi proxyCreateCardIssuanceApi(CommonCardOrderModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig) {
    // checkNotNullFromProvides turns a null return from createCardIssuanceApi into a
    // NullPointerException, so the static path and get() both give non-null results.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardIssuanceApi(okHttpClient, hostConfig));
  }
}
