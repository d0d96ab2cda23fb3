/*
 * Static setter storing a WidgetUpdaterFactory in FavoritesWidgetProvider's public updaterFactory
 * field, without a null check.
 */
package widget3;

import appwidget.WidgetUpdaterFactory;

import ru.quasano.money.appwidget.favorite.FavoritesWidgetProvider;

// injector class for broadcast FavoritesWidgetProvider
public final class FavoritesWidgetProviderInjector {
  public static void injectUpdaterFactory(FavoritesWidgetProvider provider,
      WidgetUpdaterFactory widgetUpdaterFactory) {
    // The parameter and field names differ here.
    provider.updaterFactory = widgetUpdaterFactory;
  }
}
