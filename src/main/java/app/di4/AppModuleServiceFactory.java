/*
 * Produces the ApiClient binding. The InternalApiClient is taken from its provider only when get()
 * runs, so building this factory does not create it.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.converter.ApiClient;
import network.converter.InternalApiClient;

import ru.quasano.money.di.AppModule;

/**
 * Adapts the module's provideNetworkClient to an ApiClient, passing in an InternalApiClient from
 * the provider.
 */
public final class AppModuleServiceFactory implements Factory<ApiClient> {
  private final AppModule module;

  /**
   * Source of the InternalApiClient handed to the module, read once per get() call.
   */
  private final Provider<InternalApiClient> serviceProvider;

  public AppModuleServiceFactory(AppModule module,
      Provider<InternalApiClient> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApiClient get() {
    // The static helper path keeps the null check in one place.
    return provideNetworkClient(module, serviceProvider.get());
  }

  public static AppModuleServiceFactory create(AppModule module,
      Provider<InternalApiClient> serviceProvider) {
    return new AppModuleServiceFactory(module, serviceProvider);
  }

  /**
   * Calls the module's provideNetworkClient.
   */
  public static ApiClient provideNetworkClient(AppModule instance, InternalApiClient service) {
    // Throws NullPointerException if the module returns null, so an ApiClient consumer never sees
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(service));
  }
}
