package app.cards.injection;

import accountsettings.AccountSettings;
import app.hosts.HostConfig;
import chat.source.ChatDataSource;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for ChatDataSource built from OkHttpClient, HostConfig and AccountSettings.
 */
public final class CommonCardsModule_ProvideCurrencyPackagesRepositoryFactory implements e5.c_2<ChatDataSource> {
  private final CommonCardsModule module;

  private final g6.a_2<OkHttpClient> okHttpClientProvider;

  private final g6.a_2<HostConfig> hostConfigProvider;

  private final g6.a_2<AccountSettings> accountSettingsProvider;

  public CommonCardsModule_ProvideCurrencyPackagesRepositoryFactory(CommonCardsModule module,
      g6.a_2<OkHttpClient> okHttpClientProvider, g6.a_2<HostConfig> hostConfigProvider,
      g6.a_2<AccountSettings> accountSettingsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public ChatDataSource get() {
    // All three providers are read on each get(), in the order the module expects.
    return proxyProvideCurrencyPackagesRepository(module, okHttpClientProvider.get(), hostConfigProvider.get(), accountSettingsProvider.get());
  }

  /**
   * Static form of get(); the module's result goes through e5.f_2.f.
   */
  public static ChatDataSource proxyProvideCurrencyPackagesRepository(CommonCardsModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig, AccountSettings accountSettings) {
    return e5.f_2.f(instance.provideCurrencyPackagesRepository(okHttpClient, hostConfig, accountSettings));
  }
}
