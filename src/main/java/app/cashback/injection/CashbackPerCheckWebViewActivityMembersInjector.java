/*
 * Static helpers that assign an analytics listener and a theme repository straight into fields of
 * a CashbackPerCheckWebViewActivity instance, one field per method, storing each value as passed
 * without checks.
 */
package app.cashback.injection;

import analytics4.AnalyticsListener;

import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewActivity;

import ui.theme.ThemeRepository;

public final class CashbackPerCheckWebViewActivityMembersInjector {
    public static void injectAnalyticsSender(CashbackPerCheckWebViewActivity instance,
            AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    public static void injectThemeResolver(CashbackPerCheckWebViewActivity instance,
            ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }
}
