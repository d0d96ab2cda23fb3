/*
 * Supplies the payment API hosts to Dagger by asking ApiClientModule.provideHostsProvider on every
 * get() call. It needs no input other than the module, and the HostsProvider it yields is the
 * input ApiClientFactory expects.
 */
package payment.external;

import apiclient.ApiClientModule;

import com.yandex.money.api.net.providers.HostsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider factory for the hosts of the payment API, as ApiClientModule provides them.
 */
public final class HostsProviderFactory implements Factory<HostsProvider> {
  private final ApiClientModule module;

  public HostsProviderFactory(ApiClientModule module) {
    this.module = module;
  }

  @Override
  public HostsProvider get() {
    return provideHostsProvider(module);
  }

  public static HostsProviderFactory create(ApiClientModule module) {
    return new HostsProviderFactory(module);
  }

  public static HostsProvider provideHostsProvider(ApiClientModule instance) {
    // A null from the module becomes an immediate error here.
    return Preconditions.checkNotNullFromProvides(instance.provideHostsProvider());
  }
}
