/*
 * Sets the updaterFactory field of a LoyaltyCardWidgetProvider by direct assignment, so that field
 * must be visible here. A null argument is stored unchecked.
 */
package image.transform2;

import appwidget.WidgetUpdaterFactory;
import ru.quasano.money.appwidget.loyalty_cards.LoyaltyCardWidgetProvider;

public final class LoyaltyCardWidgetInjector {
    public static void injectUpdaterFactory(LoyaltyCardWidgetProvider loyaltyCardWidgetProvider, WidgetUpdaterFactory widgetUpdaterFactory) {
        loyaltyCardWidgetProvider.updaterFactory = widgetUpdaterFactory;
    }
}
