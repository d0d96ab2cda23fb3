/*
 * Static setters that each write one dependency into an AuthActivity field. Nothing orders or
 * checks the calls, so a field keeps its prior value until its setter runs.
 */
package app.auth.injectors;

import analytics4.AnalyticsListener;

import flags.FlagHolder;

import ru.quasano.money.auth.view.AuthActivity;

import ui.theme.ThemeRepository;

public final class AuthActivityInjector {

    public static void setCoordinator(AuthActivity activity,
            FlagHolder analyticsEntryMethodRepository) {
        activity.analyticsEntryMethodRepository = analyticsEntryMethodRepository;
    }

    public static void setViewModelFactory(AuthActivity activity,
            AnalyticsListener analyticsSender) {
        activity.analyticsSender = analyticsSender;
    }

    /**
     * Stores the ThemeRepository in themeResolver without a null check, so a null argument is kept
     * as given.
     */
    public static void setAnalytics(AuthActivity activity,
            ThemeRepository themeResolverHolder) {
        activity.themeResolver = themeResolverHolder;
    }
}
