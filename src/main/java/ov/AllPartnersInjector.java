/*
 * Hands dependencies to an AllPartnersFragment by assigning its fields directly. Each static
 * method sets exactly one field and returns nothing, so a field stays unset until its method has
 * been called on that instance.
 */
package ov;

import analytics4.AnalyticsListener;
import loyalty4.PrideRelApi;
import ru.quasano.money.loyalty.cards.allPartners.AllPartnersFragment;
import ui.theme.ThemeRepository;

/**
 * Member injection for AllPartnersFragment: writes its fields directly.
 */
public final class AllPartnersInjector {

    public static void injectPrideRelApi(AllPartnersFragment instance, PrideRelApi prideRelApi) {
        instance.prideRelApi = prideRelApi;
    }

    public static void injectAnalyticsSender(AllPartnersFragment instance, AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * Sets themeResolver.
     */
    public static void injectThemeResolver(AllPartnersFragment instance, ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }
}
