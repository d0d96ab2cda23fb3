/*
 * Gives Dagger a CardsService made by CommonCardsModule.provideCardsApiService from an
 * OkHttpClient and a HostConfig. CardsService is an input of several other factories in this
 * package, including the cards list, card info, card close and MireLix repository factories, so
 * they sit downstream of this one.
 */
package app.cards.injection;

import api.cards.CardsService;
import app.hosts.HostConfig;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardsApiFactory implements dagger.internal.Factory<CardsService> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<HostConfig> hostConfigProvider;

  public CommonCardsModule_ProvideCardsApiFactory(CommonCardsModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public CardsService get() {
    // Each call reads the client and host config again, then calls the module; this class reuses
    // no instance.
    return proxyProvideCardsApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  /**
   * Static entry point that callers can use without a factory instance; a null module result
   * throws.
   */
  public static CardsService proxyProvideCardsApi(CommonCardsModule instance, OkHttpClient okHttpClient,
      HostConfig hostConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardsApiService(okHttpClient, hostConfig));
  }
}
