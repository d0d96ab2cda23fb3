/*
 * Fills the dependencies of the saved card details fragment by assigning four of its fields, each
 * in its own static method. Each method writes its own field, so the methods can be called one at
 * a time and in any order. Every value is stored as given, with no null check.
 */
package loyalty.view;

import account.AccountProvider;
import analytics4.AnalyticsListener;
import app.navigation4.OfferNavigator;
import ru.quasano.money.loyalty.cards.savedCardDetails.SavedCardDetailsFragment;
import ui.theme.ThemeRepository;

/**
 * Member injection for SavedCardDetailsFragment: writes its fields directly.
 */
public final class SavedCardDetailsInjector {

    /**
     * Sets themeResolver.
     */
    public static void injectThemeResolver(SavedCardDetailsFragment instance, ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }

    /**
     * Sets integration.
     */
    public static void injectIntegration(SavedCardDetailsFragment instance, OfferNavigator integration) {
        instance.integration = integration;
    }

    /**
     * Sets analyticsSender; like the other methods, it replaces any value the field held before.
     */
    public static void injectAnalyticsSender(SavedCardDetailsFragment instance, AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * Sets accountProvider.
     */
    public static void injectAccountProvider(SavedCardDetailsFragment instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }
}
