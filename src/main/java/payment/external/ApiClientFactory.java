/*
 * Builds the API client for Dagger. get() reads the current HostsProvider from its provider and
 * passes it to the static provideApiClient, which delegates to ApiClientModule and can also be
 * called directly. The factory keeps no instance, so the module is asked again on every get()
 * call.
 */
package payment.external;

import apiclient.ApiClientModule;

import com.yandex.money.api.net.clients.ApiClient;
import com.yandex.money.api.net.providers.HostsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider factory for the API client, as ApiClientModule builds it for the provided hosts.
 */
public final class ApiClientFactory implements Factory<ApiClient> {
  private final ApiClientModule module;

  private final Provider<HostsProvider> hostsProvider;

  public ApiClientFactory(ApiClientModule module, Provider<HostsProvider> hostsProvider) {
    this.module = module;
    this.hostsProvider = hostsProvider;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(module, hostsProvider.get());
  }

  public static ApiClientFactory create(ApiClientModule module, Provider<HostsProvider> hostsProvider) {
    return new ApiClientFactory(module, hostsProvider);
  }

  public static ApiClient provideApiClient(ApiClientModule instance, HostsProvider hostsProvider) {
    // A null returned by the module fails here with an error instead of being handed on to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(hostsProvider));
  }
}
