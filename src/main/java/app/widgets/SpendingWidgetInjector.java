/*
 * Stores the given updater factory in the widget provider's public field, without a null check.
 */
package app.widgets;

import appwidget.WidgetUpdaterFactory;

import ru.quasano.money.appwidget.spending.SpendingWidgetProvider;

public final class SpendingWidgetInjector {
  public static void injectUpdaterFactory(SpendingWidgetProvider target,
      WidgetUpdaterFactory dataSource) {
    target.updaterFactory = dataSource;
  }
}
