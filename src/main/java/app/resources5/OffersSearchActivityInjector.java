package app.resources5;

import account.prefs.AppPreferences;

import analytics4.AnalyticsListener;

import app.navigation.LinkRouter;

import ru.quasano.money.offers.search.presentation.OffersSearchActivity;

/**
 * Injects dependencies to {@link OffersSearchActivity}'s members.
 *
 */
public final class OffersSearchActivityInjector {

    /**
     * Injects {@link OffersSearchActivity} {@code analyticsSender} member.
     *
     * @param target target instance
     * @param sender instance of analytics sender
     */
    public static void injectAnalyticsSender(OffersSearchActivity target,
                                    AnalyticsListener sender) {
        // Despite its name, this sets the activity's analytics sender.
        target.analyticsSender = sender;
    }

    /**
     * Injects {@link OffersSearchActivity} {@code appNavigator} member.
     *
     * @param target target instance
     * @param router instance of offers router
     */
    public static void injectAppNavigator(OffersSearchActivity target,
                                     LinkRouter router) {
        // The router is stored as the activity's app navigator.
        target.appNavigator = router;
    }

    /**
     * Injects {@link OffersSearchActivity} {@code prefs} member.
     *
     * @param target target instance
     */
    public static void injectPrefs(OffersSearchActivity target,
                                     AppPreferences prefs) {
        // Despite its name, this sets the activity's preferences.
        target.prefs = prefs;
    }
}
