/*
 * Creates the ActivationApi that Dagger injects by calling
 * CommonCardsModule.provideCardsPanTokenApiService with an OkHttpClient and a HostConfig from
 * providers. ActivationApi is what CommonCardsModule_ProvideCardActivationRepositoryFactory
 * consumes, so this factory feeds that one.
 */
package app.cards.injection;

import api.cards.ActivationApi;
import app.hosts.HostConfig;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardsPanTokenApiFactory implements dagger.internal.Factory<ActivationApi> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<HostConfig> hostConfigProvider;

  public CommonCardsModule_ProvideCardsPanTokenApiFactory(CommonCardsModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public ActivationApi get() {
    return proxyProvideCardsPanTokenApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static ActivationApi proxyProvideCardsPanTokenApi(CommonCardsModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig) {
    // There is no caching: each get() builds through the module again, and a null return turns
    // into a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardsPanTokenApiService(okHttpClient, hostConfig));
  }
}
