package app.offers.details2;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import ru.quasano.money.offers.details.presentation.OfferDetailsActivity;

import ui.theme.ThemeRepository;

/**
 * Injects dependencies to {@link OfferDetailsActivity}'s members.
 *
 */
public final class OfferDetailsActivityInjector {

    /**
     * Injects {@link OfferDetailsActivity} {@code accountProvider} member.
     *
     * @param target target instance
     * @param provider instance of account provider
     */
    public static void injectAccountProvider(OfferDetailsActivity target, AccountProvider provider) {
        // Overwrites any provider already assigned to the activity.
        target.accountProvider = provider;
    }

    /**
     * Injects {@link OfferDetailsActivity} {@code analyticsSender} member.
     *
     * @param target target instance
     * @param sender instance of analytics sender
     */
    public static void injectAnalyticsSender(OfferDetailsActivity target,
                                    AnalyticsListener sender) {
        // Despite its name, this sets the activity's analytics sender.
        target.analyticsSender = sender;
    }

    /**
     * Injects {@link OfferDetailsActivity} {@code themeResolver} member.
     *
     * @param target target instance
     */
    public static void injectThemeResolver(OfferDetailsActivity target,
                                       ThemeRepository themeResolver) {
        // Despite its name, this sets the activity's theme resolver.
        target.themeResolver = themeResolver;
    }
}
