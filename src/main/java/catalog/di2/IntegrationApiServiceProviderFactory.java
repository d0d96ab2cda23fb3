/*
 * Supplies an IntegrationApiServiceProvider by calling the stored module's no-argument provides
 * method on each get(). There are no providers to resolve, so the result depends only on what the
 * module returns for each call.
 */
package catalog.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider;

public final class IntegrationApiServiceProviderFactory implements Factory<IntegrationApiServiceProvider> {
  private final CatalogLifestyleModule module;

  public IntegrationApiServiceProviderFactory(CatalogLifestyleModule module) {
    this.module = module;
  }

  /**
   * Takes no dependencies besides the module itself; a null result throws.
   */
  public static IntegrationApiServiceProvider provideIntegrationApiServiceProvider(
      CatalogLifestyleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrationApiServiceProvider());
  }

  @Override
  public IntegrationApiServiceProvider get() {
    return provideIntegrationApiServiceProvider(module);
  }
}
