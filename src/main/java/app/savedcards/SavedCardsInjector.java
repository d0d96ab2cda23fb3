/*
 * Four static setters each write one dependency straight into a field of the given fragment,
 * storing the reference as passed with no check. None reads a field another sets, so they may run
 * in any order. The fragment's fields must be visible from this package for these writes to
 * compile.
 */
package app.savedcards;

import account.AccountProvider;
import analytics4.AnalyticsListener;
import loyalty4.PrideRelApi;
import ru.quasano.money.loyalty.cards.savedCards.SavedCardsFragment;
import ui.theme.ThemeRepository;

/**
 * Member injection for SavedCardsFragment: writes its fields directly.
 */
public final class SavedCardsInjector {

    /**
     * Sets themeResolver.
     */
    public static void injectThemeResolver(SavedCardsFragment instance, ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }

    /**
     * Writes the analytics sender into the fragment as passed; a null reaches the fragment
     * unchanged.
     */
    public static void injectAnalyticsSender(SavedCardsFragment instance, AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * Sets accountProvider.
     */
    public static void injectAccountProvider(SavedCardsFragment instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    /**
     * Each call replaces any value an earlier call stored.
     */
    public static void injectPrideRelApi(SavedCardsFragment instance, PrideRelApi prideRelApi) {
        instance.prideRelApi = prideRelApi;
    }
}
