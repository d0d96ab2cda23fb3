package app.cards.injection;

import api.cards.ActivationApi;
import app.hosts.HostConfig;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for ActivationApi built from OkHttpClient and HostConfig.
 */
public final class CommonCardsModule_ProvideCardsPanTokenApiFactory implements e5.c_2<ActivationApi> {
  private final CommonCardsModule module;

  private final g6.a_2<OkHttpClient> okHttpClientProvider;

  private final g6.a_2<HostConfig> hostConfigProvider;

  public CommonCardsModule_ProvideCardsPanTokenApiFactory(CommonCardsModule module, g6.a_2<OkHttpClient> okHttpClientProvider,
      g6.a_2<HostConfig> hostConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
  }

  @Override
  public ActivationApi get() {
    // Both providers are read on every call; nothing is cached in this factory.
    return proxyProvideCardsPanTokenApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
  }

  public static ActivationApi proxyProvideCardsPanTokenApi(CommonCardsModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig) {
    return e5.f_2.f(instance.provideCardsPanTokenApi(okHttpClient, hostConfig));
  }
}
