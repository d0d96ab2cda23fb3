package catalog.di2;

import e5.c_2;
import e5.f_2;

import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider;

public final class IntegrationApiServiceProviderFactory implements c_2<IntegrationApiServiceProvider> {
  /**
   * Takes no dependencies besides the module itself; the result goes through f_2.f.
   */
  public static IntegrationApiServiceProvider provideIntegrationApiServiceProvider(
      CatalogLifestyleModule instance) {
    return f_2.f(instance.provideIntegrationApiServiceProvider());
  }
}
