package app.auth2;

import account.AccountProvider;

import account.prefs.AppPreferences;

import account.prefs.di.AccountPrefsProvider;

import account2.AccountRepository;

import analytics4.AnalyticsListener;

import app.dao.AppWidgetDao;

import marketing.pushstate.VallaNexStateStore;

import ru.quasano.money.auth.LoginActivity;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

import ui.theme.ThemeRepository;

/**
 * Each method sets one LoginActivity field. The method names often do not match the target field,
 * so go by the parameter type.
 */
public final class LoginActivityInjector {
    public static void injectLoginPresenter(LoginActivity instance, AccountRepository target) {
        // AccountRepository goes into accountManagerIntegration.
        instance.accountManagerIntegration = target;
    }

    public static void injectErrorHandler(LoginActivity instance, AccountPrefsProvider target) {
        instance.accountPrefsProvider = target;
    }

    public static void injectRouter(LoginActivity instance, AccountProvider target) {
        instance.accountProvider = target;
    }

    public static void injectSettings(LoginActivity instance, AnalyticsListener target) {
        instance.analyticsSender = target;
    }

    public static void injectAccountStorage(LoginActivity instance, AppWidgetDao target) {
        // AppWidgetDao goes into appWidgetRepository.
        instance.appWidgetRepository = target;
    }

    public static void injectAuthTracker(LoginActivity instance, VallaNexStateStore target) {
        // VallaNexStateStore goes into vallaNexProcessStatePrefs.
        instance.vallaNexProcessStatePrefs = target;
    }

    public static void injectApiClient(LoginActivity instance, AppPreferences target) {
        instance.prefs = target;
    }

    public static void injectAuthComponent(LoginActivity instance, ThemeRepository target) {
        // ThemeRepository goes into themeResolver.
        instance.themeResolver = target;
    }

    public static void injectProfiler(LoginActivity instance, YooProfiler target) {
        instance.yooProfiler = target;
    }
}
