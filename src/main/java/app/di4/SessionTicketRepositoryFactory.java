/*
 * Supplies a SessionTicketRepository by passing the Application, a HostConfig and a ConfigManager
 * to AuthModule.provideSessionTicketRepository. The constructor and create only store the module
 * and the three providers. get resolves them in that order on every call and keeps nothing, so the
 * module method runs each time.
 */
package app.di4;

import android.app.Application;

import app.config3.ConfigManager;
import app.hosts.HostConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository;

public final class SessionTicketRepositoryFactory implements Factory<SessionTicketRepository>{
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<HostConfig> hostConfigProvider;

  /**
   * Provider of the ConfigManager, the last argument to the module.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public SessionTicketRepositoryFactory(AuthModule module, Provider<Application> applicationProvider, Provider<HostConfig> hostConfigProvider, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.hostConfigProvider = hostConfigProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SessionTicketRepository get() {
    // If any provider throws, the later providers are not asked and the module is not called.
    return provideSessionTicketRepository(module, applicationProvider.get(), hostConfigProvider.get(), configManagerProvider.get());
  }

  public static SessionTicketRepositoryFactory create(AuthModule module, Provider<Application> applicationProvider, Provider<HostConfig> hostConfigProvider, Provider<ConfigManager> configManagerProvider) {
    return new SessionTicketRepositoryFactory(module, applicationProvider, hostConfigProvider, configManagerProvider);
  }

public static SessionTicketRepository provideSessionTicketRepository(AuthModule module,Application application,HostConfig hostConfig,ConfigManager configManager){

// A null from the module throws a NullPointerException here rather than being injected.
return Preconditions.checkNotNullFromProvides(module.provideSessionTicketRepository(application,hostConfig,configManager));
}

}
