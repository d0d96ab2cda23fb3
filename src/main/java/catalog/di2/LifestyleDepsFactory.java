package catalog.di2;

import app.catalog.CategoryAnalytics;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifestyleDepsFactory implements Factory<CategoryAnalytics> {
  /**
   * Delegates to the module and passes the result through f_2.f before returning it.
   */
  public static CategoryAnalytics provideLifestyleDeps(CatalogLifestyleModule instance,
      AnalyticsListener analyticsListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogAnalytics(analyticsListener));
  }
}
