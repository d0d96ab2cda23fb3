/*
 * Static helpers that assign dependencies straight into four HelpActivity fields: an
 * AccountPrefsProvider, an AnalyticsListener, a RemoteConfigProvider and an OkHttpClient. Each
 * method sets one field and nothing else, so a field stays unset until its inject call has run.
 */
package app.help.ui;

import account.prefs.di.AccountPrefsProvider;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import okhttp3.OkHttpClient;

import ru.quasano.money.help.HelpActivity;

public final class HelpActivityInjector {
    public static void injectConfig(HelpActivity instance, AccountPrefsProvider config) {
        instance.config = config;
    }

    public static void injectAnalytics(HelpActivity instance, AnalyticsListener analytics) {
        instance.analytics = analytics;
    }

    public static void injectNavigator(HelpActivity instance, RemoteConfigProvider navigator) {
        instance.navigator = navigator;
    }

    public static void injectHttpClient(HelpActivity instance, OkHttpClient httpClient) {
        instance.httpClient = httpClient;
    }
}
