/*
 * Lets outside code fill LoginActivity's dependency fields one at a time; nothing is validated, a
 * null target is stored as is, and calling a method again overwrites the earlier value.
 */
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
 * Each method sets one LoginActivity field.
 */
public final class LoginActivityInjector {
    public static void injectAccountManagerIntegration(LoginActivity instance, AccountRepository target) {
        // AccountRepository goes into accountManagerIntegration.
        instance.accountManagerIntegration = target;
    }

    public static void injectAccountPrefsProvider(LoginActivity instance, AccountPrefsProvider target) {
        instance.accountPrefsProvider = target;
    }

    public static void injectAccountProvider(LoginActivity instance, AccountProvider target) {
        instance.accountProvider = target;
    }

    public static void injectAnalyticsSender(LoginActivity instance, AnalyticsListener target) {
        instance.analyticsSender = target;
    }

    /**
     * An AppWidgetDao is stored in the field named appWidgetRepository, so the field name and its
     * type differ.
     */
    public static void injectAppWidgetRepository(LoginActivity instance, AppWidgetDao target) {
        instance.appWidgetRepository = target;
    }

    public static void injectVallaNexProcessStatePrefs(LoginActivity instance, VallaNexStateStore target) {
        // VallaNexStateStore goes into vallaNexProcessStatePrefs.
        instance.vallaNexProcessStatePrefs = target;
    }

    /**
     * An AppPreferences goes into prefs, separate from the AccountPrefsProvider set above.
     */
    public static void injectPrefs(LoginActivity instance, AppPreferences target) {
        instance.prefs = target;
    }

    /**
     * A ThemeRepository goes into themeResolver.
     */
    public static void injectThemeResolver(LoginActivity instance, ThemeRepository target) {
        instance.themeResolver = target;
    }

    /**
     * A YooProfiler goes into yooProfiler.
     */
    public static void injectYooProfiler(LoginActivity instance, YooProfiler target) {
        instance.yooProfiler = target;
    }
}
