package catalog.di2;

import app.catalog.CategoryAnalytics;

import analytics4.AnalyticsListener;

import e5.c_2;
import e5.f_2;

public final class LifestyleDepsFactory implements c_2<CategoryAnalytics> {
  /**
   * Delegates to the module and passes the result through f_2.f before returning it.
   */
  public static CategoryAnalytics provideLifestyleDeps(CatalogLifestyleModule instance,
      AnalyticsListener analyticsListener) {
    return f_2.f(instance.provideCatalogAnalytics(analyticsListener));
  }
}
