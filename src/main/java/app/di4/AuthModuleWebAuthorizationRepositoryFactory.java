package app.di4;

import android.app.Application;

import app.config3.ConfigManager;
import app.hosts.HostConfig;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository;

/**
 * Supplies a WalletAuthorizationRepository's sibling, the WebAuthorizationRepository. It takes the
 * same three dependencies, in the same order, as AuthModuleAccountRepositoryFactory.
 */
public final class AuthModuleWebAuthorizationRepositoryFactory implements c_2<WebAuthorizationRepository> {
  private final AuthRepositoriesModule module;

  private final a_2<Application> applicationProvider;

  private final a_2<HostConfig> configProvider;

  private final a_2<ConfigManager> storageProvider;

  public AuthModuleWebAuthorizationRepositoryFactory(AuthRepositoriesModule module,
      a_2<Application> applicationProvider, a_2<HostConfig> configProvider,
      a_2<ConfigManager> storageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public WebAuthorizationRepository get() {
    // The order is application, config, storage. Keep it aligned with the module's
    // provideWebAuthorizationRepository parameters.
    return provideWebAuthorizationRepository(module, applicationProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static AuthModuleWebAuthorizationRepositoryFactory create(AuthRepositoriesModule module,
      a_2<Application> applicationProvider, a_2<HostConfig> configProvider,
      a_2<ConfigManager> storageProvider) {
    return new AuthModuleWebAuthorizationRepositoryFactory(module, applicationProvider, configProvider, storageProvider);
  }

  /**
   * Static form of get() for callers that already hold the application, config and storage.
   */
  public static WebAuthorizationRepository provideWebAuthorizationRepository(
      AuthRepositoriesModule instance, Application application, HostConfig config,
      ConfigManager storage) {
    return f_2.f(instance.provideWebAuthorizationRepository(application, config, storage));
  }
}
