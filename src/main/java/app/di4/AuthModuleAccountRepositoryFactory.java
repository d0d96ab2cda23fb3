/*
 * Produces an AccountRepository by feeding the Application, a HostConfig and a ConfigManager into
 * AuthRepositoriesModule.provideAccountRepository. The three dependencies are held as providers
 * and resolved only inside get(), in declaration order, so none is created when the factory is
 * built. The static helper makes the module call and rejects a null result.
 */
package app.di4;

import android.app.Application;

import app.config3.ConfigManager;
import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evtatia.sdk.auth.api.account.AccountRepository;

public final class AuthModuleAccountRepositoryFactory implements Factory<AccountRepository> {
  private final AuthRepositoriesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HostConfig> configProvider;

  private final Provider<ConfigManager> storageProvider;

  public AuthModuleAccountRepositoryFactory(AuthRepositoriesModule module,
      Provider<Application> applicationProvider, Provider<HostConfig> configProvider,
      Provider<ConfigManager> storageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AccountRepository get() {
    // Each call resolves all three providers and asks the module again, and nothing is cached in
    // this factory.
    return provideAccountRepository(module, applicationProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static AuthModuleAccountRepositoryFactory create(AuthRepositoriesModule module,
      Provider<Application> applicationProvider, Provider<HostConfig> configProvider,
      Provider<ConfigManager> storageProvider) {
    return new AuthModuleAccountRepositoryFactory(module, applicationProvider, configProvider, storageProvider);
  }

  public static AccountRepository provideAccountRepository(AuthRepositoriesModule instance,
      Application application, HostConfig config, ConfigManager storage) {
    // Raising NullPointerException on a null repository keeps null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(application, config, storage));
  }
}
