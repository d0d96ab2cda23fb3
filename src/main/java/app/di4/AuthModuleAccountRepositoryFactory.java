package app.di4;

import android.app.Application;

import app.config3.ConfigManager;
import app.hosts.HostConfig;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.evtatia.sdk.auth.api.account.AccountRepository;

/**
 * Supplies an AccountRepository. The application, host config and config manager are each read
 * from providers on every get().
 */
public final class AuthModuleAccountRepositoryFactory implements c_2<AccountRepository> {
  private final AuthRepositoriesModule module;

  private final a_2<Application> applicationProvider;

  private final a_2<HostConfig> configProvider;

  private final a_2<ConfigManager> storageProvider;

  public AuthModuleAccountRepositoryFactory(AuthRepositoriesModule module,
      a_2<Application> applicationProvider, a_2<HostConfig> configProvider,
      a_2<ConfigManager> storageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AccountRepository get() {
    // The order here is application, config, storage. It must match provideAccountRepository,
    // which has no parameters of the same type that could be swapped unnoticed, yet it still
    // relies on this order.
    return provideAccountRepository(module, applicationProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static AuthModuleAccountRepositoryFactory create(AuthRepositoriesModule module,
      a_2<Application> applicationProvider, a_2<HostConfig> configProvider,
      a_2<ConfigManager> storageProvider) {
    return new AuthModuleAccountRepositoryFactory(module, applicationProvider, configProvider, storageProvider);
  }

  /**
   * Static form of get() for callers that already hold all three dependencies.
   */
  public static AccountRepository provideAccountRepository(AuthRepositoriesModule instance,
      Application application, HostConfig config, ConfigManager storage) {
    return f_2.f(instance.provideAccountRepository(application, config, storage));
  }
}
