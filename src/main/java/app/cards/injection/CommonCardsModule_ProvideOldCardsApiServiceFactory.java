/*
 * Gives Dagger a cards.network.CardsApi built by CommonCardsModule.provideOldCardsApiService from
 * an OkHttpClient and a HostConfig. The same two provider types feed the cards API and PAN token
 * API factories, which call other module methods and return other types.
 */
package app.cards.injection;

import app.hosts.HostConfig;
import cards.network.CardsApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideOldCardsApiServiceFactory implements dagger.internal.Factory<CardsApi> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<HostConfig> hostConfigProvider;

  public CommonCardsModule_ProvideOldCardsApiServiceFactory(CommonCardsModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public CardsApi get() {
    return proxyProvideOldCardsApiService(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static CardsApi proxyProvideOldCardsApiService(CommonCardsModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig) {
    // Each get() reaches this call again; a null CardsApi makes checkNotNullFromProvides throw
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOldCardsApiService(okHttpClient, hostConfig));
  }
}
