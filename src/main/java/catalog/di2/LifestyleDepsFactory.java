/*
 * Produces CategoryAnalytics for dependency injection. Each get() resolves the analytics listener
 * and passes it, with the stored module, to provideCatalogAnalytics, which calls the module's
 * method of the same name. The module is kept as a direct reference, and only the listener is
 * fetched through a provider.
 */
package catalog.di2;

import app.catalog.CategoryAnalytics;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifestyleDepsFactory implements Factory<CategoryAnalytics> {
  private final CatalogLifestyleModule module;
  /**
   * Resolved on every get(), so the listener passed on is whatever the provider yields at that
   * moment.
   */
  private final Provider<AnalyticsListener> analyticsListenerProvider;

  public LifestyleDepsFactory(
      CatalogLifestyleModule module,
      Provider<AnalyticsListener> analyticsListenerProvider) {
    this.module = module;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  /**
   * Delegates to the module; a null result throws.
   */
  public static CategoryAnalytics provideCatalogAnalytics(CatalogLifestyleModule instance,
      AnalyticsListener analyticsListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogAnalytics(analyticsListener));
  }

  @Override
  public CategoryAnalytics get() {
    return provideCatalogAnalytics(module, analyticsListenerProvider.get());
  }
}
