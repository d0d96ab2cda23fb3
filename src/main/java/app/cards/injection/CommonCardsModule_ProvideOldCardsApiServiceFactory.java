package app.cards.injection;

import app.hosts.HostConfig;
import cards.network.CardsApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for cards.network.CardsApi built from OkHttpClient and HostConfig.
 */
public final class CommonCardsModule_ProvideOldCardsApiServiceFactory implements e5.c_2<CardsApi> {
  private final CommonCardsModule module;

  private final g6.a_2<OkHttpClient> okHttpClientProvider;

  private final g6.a_2<HostConfig> hostConfigProvider;

  public CommonCardsModule_ProvideOldCardsApiServiceFactory(CommonCardsModule module, g6.a_2<OkHttpClient> okHttpClientProvider,
      g6.a_2<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public CardsApi get() {
    // The module method runs again on every get().
    return proxyProvideOldCardsApiService(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static CardsApi proxyProvideOldCardsApiService(CommonCardsModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig) {
    return e5.f_2.f(instance.provideOldCardsApiService(okHttpClient, hostConfig));
  }
}
