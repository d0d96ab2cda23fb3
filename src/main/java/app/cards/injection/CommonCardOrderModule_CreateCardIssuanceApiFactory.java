package app.cards.injection;

import app.hosts.HostConfig;
import card.issuance.CardIssuanceApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

/**
 * Dagger factory for CardIssuanceApi built from OkHttpClient and HostConfig.
 */
public final class CommonCardOrderModule_CreateCardIssuanceApiFactory implements e5.c_2<CardIssuanceApi> {
  private final CommonCardOrderModule module;

  private final g6.a_2<OkHttpClient> okHttpClientProvider;

  private final g6.a_2<HostConfig> hostConfigProvider;

  public CommonCardOrderModule_CreateCardIssuanceApiFactory(CommonCardOrderModule module,
      g6.a_2<OkHttpClient> okHttpClientProvider, g6.a_2<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public CardIssuanceApi get() {
    // The module method runs on every get(), so repeated calls can return different instances.
    return proxyCreateCardIssuanceApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static CardIssuanceApi proxyCreateCardIssuanceApi(CommonCardOrderModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig) {
    return e5.f_2.f(instance.createCardIssuanceApi(okHttpClient, hostConfig));
  }
}
