/*
 * Fills the injected members of RentaLixActivity, with one static method per field. Each method
 * writes its argument straight into the matching activity field without checks. The eight calls
 * are independent and may run in any order, and a repeated call overwrites the earlier value.
 * Parameter names follow the field names, which do not always match the parameter types.
 */
package rentaLix.di;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import analytics4.AnalyticsListener;

import app.datetime.format.MoneyFormatter;

import app.remoteconfig.RemoteConfigProvider;

import app.resources.third.UrlOpener;

import ui.theme.ThemeRepository;

import ru.quasano.money.card.rentaLix.presentation.RentaLixActivity;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class RentaLixInjector {

    /**
     * The first parameter is named orderActivity in every method here, but it is always a
     * RentaLixActivity.
     */
    public static void injectAccountPrefsProvider(RentaLixActivity orderActivity,
                               AccountPrefsProvider accountPrefsProvider) {
        orderActivity.accountPrefsProvider = accountPrefsProvider;
    }

    public static void injectAccountProvider(RentaLixActivity orderActivity,
                               AccountProvider accountProvider) {
        orderActivity.accountProvider = accountProvider;
    }

    public static void injectAnalyticsSender(RentaLixActivity orderActivity,
                               AnalyticsListener analyticsSender) {
        orderActivity.analyticsSender = analyticsSender;
    }

    public static void injectApplicationConfig(RentaLixActivity orderActivity,
                               RemoteConfigProvider applicationConfig) {
        orderActivity.applicationConfig = applicationConfig;
    }

    /**
     * The field named router receives a MoneyFormatter, so the field's declared type must accept
     * that type for this assignment to compile.
     */
    public static void injectRouter(RentaLixActivity orderActivity,
                               MoneyFormatter router) {
        orderActivity.router = router;
    }

    /**
     * The themeRepository field takes a ThemeRepository, so both types must change together.
     */
    public static void injectThemeRepository(RentaLixActivity orderActivity,
                               ThemeRepository viewModelFactory) {
        orderActivity.themeRepository = viewModelFactory;
    }

    public static void injectWebManager(RentaLixActivity orderActivity, UrlOpener webManager) {
        orderActivity.webManager = webManager;
    }

    public static void injectYooProfiler(RentaLixActivity orderActivity, YooProfiler yooProfiler) {
        orderActivity.yooProfiler = yooProfiler;
    }

}
