/*
 * Lets Dagger obtain a CurrencyPackagesRepository from
 * CommonCardsModule.provideCurrencyPackagesRepository. The result is an input of
 * CommonCardsModule_ProvideCardsListInteractorFactory. Nothing is stored between calls: every
 * get() reads the three providers in field order and invokes the module anew, so whether instances
 * are shared is decided by the module and the providers' bindings.
 */
package app.cards.injection;

import accountsettings.AccountSettings;
import app.hosts.HostConfig;
import repositories.CurrencyPackagesRepository;
import okhttp3.OkHttpClient;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CurrencyPackagesRepository built from OkHttpClient, HostConfig and AccountSettings.
 */
public final class CommonCardsModule_ProvideCurrencyPackagesRepositoryFactory implements dagger.internal.Factory<CurrencyPackagesRepository> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<HostConfig> hostConfigProvider;

  private final javax.inject.Provider<AccountSettings> accountSettingsProvider;

  public CommonCardsModule_ProvideCurrencyPackagesRepositoryFactory(CommonCardsModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<HostConfig> hostConfigProvider,
      javax.inject.Provider<AccountSettings> accountSettingsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.hostConfigProvider = hostConfigProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public CurrencyPackagesRepository get() {
    // Arguments are positional; the client, host config and settings have distinct types, so a
    // misordering would fail to compile.
    return proxyProvideCurrencyPackagesRepository(module, okHttpClientProvider.get(), hostConfigProvider.get(), accountSettingsProvider.get());
  }

  /**
   * Static form of get(); a null module result throws.
   */
  public static CurrencyPackagesRepository proxyProvideCurrencyPackagesRepository(CommonCardsModule instance,
      OkHttpClient okHttpClient, HostConfig hostConfig, AccountSettings accountSettings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCurrencyPackagesRepository(okHttpClient, hostConfig, accountSettings));
  }
}
