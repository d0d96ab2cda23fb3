/*
 * Static setters that fill the package-visible dependency fields of a MainMenuButtonsActivity:
 * account provider, analytics listener, remote config provider and local categories storage. Each
 * method just assigns its argument to the matching field with no null check, so the activity holds
 * exactly what the caller passes, and the calls can be made in any order.
 */
package ru.quasano.money.view;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.dao.LocalCategoriesStorage;

import app.remoteconfig.RemoteConfigProvider;

public final class MainMenuButtonsActivityInjector {
    public static void injectAccountProvider(MainMenuButtonsActivity mainMenuButtonsActivity,
                                             AccountProvider accountProvider) {
        mainMenuButtonsActivity.accountProvider = accountProvider;
    }

    public static void injectAnalytics(MainMenuButtonsActivity mainMenuButtonsActivity,
                                       AnalyticsListener analytics) {
        mainMenuButtonsActivity.analytics = analytics;
    }

    public static void injectRemoteConfigProvider(MainMenuButtonsActivity mainMenuButtonsActivity,
                                                  RemoteConfigProvider remoteConfigProvider) {
        mainMenuButtonsActivity.remoteConfigProvider = remoteConfigProvider;
    }

    public static void injectCategoriesStorage(MainMenuButtonsActivity mainMenuButtonsActivity,
                                               LocalCategoriesStorage categoriesStorage) {
        mainMenuButtonsActivity.categoriesStorage = categoriesStorage;
    }
}
