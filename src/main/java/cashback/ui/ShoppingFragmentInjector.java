/*
 * Injects four dependencies into a ShoppingFragment: preferences, an analytics listener, a remote
 * config provider and a theme repository. Each static method assigns one field of the fragment and
 * returns nothing.
 */
package cashback.ui;

import account.prefs.AppPreferences;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import ru.quasano.money.view.fragments.main.ShoppingFragment;

import ui.theme.ThemeRepository;

public final class ShoppingFragmentInjector {

    /**
     * The AppPreferences named shopsRouter here is stored in the fragment's appPreferences field.
     */
    public static void injectAppPreferences(
            ShoppingFragment instance,
            AppPreferences shopsRouter
    ) {
        instance.appPreferences = shopsRouter;
    }

    public static void injectAnalyticsSender(ShoppingFragment instance,
                                             AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * The RemoteConfigProvider is written to the field named applicationConfig.
     */
    public static void injectApplicationConfig(ShoppingFragment instance,
                                               RemoteConfigProvider applicationConfig) {
        instance.applicationConfig = applicationConfig;
    }

    /**
     * The ThemeRepository is written to the field named themeResolver.
     */
    public static void injectThemeResolver(ShoppingFragment instance,
                                           ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }
}
