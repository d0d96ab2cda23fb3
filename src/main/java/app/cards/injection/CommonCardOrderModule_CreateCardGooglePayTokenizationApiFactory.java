package app.cards.injection;

import app.cards.googlepay.CardGooglePayApi;
import app.hosts.HostConfig;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

/**
 * Dagger factory for CardGooglePayApi built from OkHttpClient and HostConfig.
 */
public final class CommonCardOrderModule_CreateCardGooglePayTokenizationApiFactory implements e5.c_2<CardGooglePayApi> {
  private final CommonCardOrderModule module;

  private final g6.a_2<OkHttpClient> okHttpClientProvider;

  private final g6.a_2<HostConfig> hostConfigProvider;

  public CommonCardOrderModule_CreateCardGooglePayTokenizationApiFactory(CommonCardOrderModule module,
      g6.a_2<OkHttpClient> okHttpClientProvider, g6.a_2<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public CardGooglePayApi get() {
    // Each get() calls the module again; nothing is cached in this factory.
    return proxyCreateCardGooglePayTokenizationApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static CardGooglePayApi proxyCreateCardGooglePayTokenizationApi(
      CommonCardOrderModule instance, OkHttpClient okHttpClient, HostConfig hostConfig) {
    return e5.f_2.f(instance.createCardGooglePayTokenizationApi(okHttpClient, hostConfig));
  }
}
