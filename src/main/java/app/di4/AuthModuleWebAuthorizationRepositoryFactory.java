/*
 * Produces a WebAuthorizationRepository from the same three inputs as the account repository
 * factory in this package: the Application, a HostConfig and a ConfigManager. The providers are
 * stored at construction and resolved only in get(), left to right. The static helper then asks
 * AuthRepositoriesModule for the repository.
 */
package app.di4;

import android.app.Application;

import app.config3.ConfigManager;
import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository;

public final class AuthModuleWebAuthorizationRepositoryFactory implements Factory<WebAuthorizationRepository> {
  private final AuthRepositoriesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HostConfig> configProvider;

  /**
   * Source of the ConfigManager, which is passed to the module under the parameter name storage.
   */
  private final Provider<ConfigManager> storageProvider;

  public AuthModuleWebAuthorizationRepositoryFactory(AuthRepositoriesModule module,
      Provider<Application> applicationProvider, Provider<HostConfig> configProvider,
      Provider<ConfigManager> storageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public WebAuthorizationRepository get() {
    // Every call resolves all providers again and makes a new module call.
    return provideWebAuthorizationRepository(module, applicationProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static AuthModuleWebAuthorizationRepositoryFactory create(AuthRepositoriesModule module,
      Provider<Application> applicationProvider, Provider<HostConfig> configProvider,
      Provider<ConfigManager> storageProvider) {
    return new AuthModuleWebAuthorizationRepositoryFactory(module, applicationProvider, configProvider, storageProvider);
  }

  public static WebAuthorizationRepository provideWebAuthorizationRepository(
      AuthRepositoriesModule instance, Application application, HostConfig config,
      ConfigManager storage) {
    // The module's result is checked, and a null triggers NullPointerException before anything is
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWebAuthorizationRepository(application, config, storage));
  }
}
