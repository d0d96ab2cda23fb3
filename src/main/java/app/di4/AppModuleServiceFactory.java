package app.di4;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import network.converter.ApiClient2;
import network.converter.InternalApiClient;

import ru.quasano.money.di.AppModule;

/**
 * Adapts the module's provideNetworkClient to an ApiClient2, passing in an InternalApiClient from
 * the provider.
 */
public final class AppModuleServiceFactory implements c_2<ApiClient2> {
  private final AppModule module;

  private final a_2<InternalApiClient> serviceProvider;

  public AppModuleServiceFactory(AppModule module,
      a_2<InternalApiClient> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApiClient2 get() {
    return provideService(module, serviceProvider.get());
  }

  public static AppModuleServiceFactory create(AppModule module,
      a_2<InternalApiClient> serviceProvider) {
    return new AppModuleServiceFactory(module, serviceProvider);
  }

  /**
   * The method name says service, but the module method called is provideNetworkClient.
   */
  public static ApiClient2 provideService(AppModule instance, InternalApiClient service) {
    return f_2.f(instance.provideNetworkClient(service));
  }
}
