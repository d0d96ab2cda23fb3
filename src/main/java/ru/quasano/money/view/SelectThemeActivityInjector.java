/*
 * Static setters that fill seven package-visible fields of a SelectThemeActivity, one per method,
 * each copying the given reference without checks or ordering rules. Several field names differ
 * from the types they receive, so the parameter type, not the field name, shows what the activity
 * actually holds.
 */
package ru.quasano.money.view;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.dao.LocalCategoriesStorage;

import app.datetime.format.MoneyFormatter;

import app.remoteconfig.RemoteConfigProvider;

import app.wallet.FoodStateStorage;

import ui.theme.ThemeRepository;

public final class SelectThemeActivityInjector {
    public static void injectAccountProvider(SelectThemeActivity selectThemeActivity,
                                             AccountProvider accountProvider) {
        selectThemeActivity.accountProvider = accountProvider;
    }

    public static void injectAnalyticsSender(SelectThemeActivity selectThemeActivity,
                                             AnalyticsListener analyticsSender) {
        // analyticsSender receives an AnalyticsListener.
        selectThemeActivity.analyticsSender = analyticsSender;
    }

    public static void injectThemeCatalog(SelectThemeActivity selectThemeActivity,
                                          RemoteConfigProvider themeCatalog) {
        // The field themeCatalog is filled with a RemoteConfigProvider.
        selectThemeActivity.themeCatalog = themeCatalog;
    }

    public static void injectCurrencyFormatter(SelectThemeActivity selectThemeActivity,
                                               MoneyFormatter currencyFormatter) {
        selectThemeActivity.currencyFormatter = currencyFormatter;
    }

    public static void injectFoodStateRepository(SelectThemeActivity selectThemeActivity,
                                                 FoodStateStorage foodStateRepository) {
        // foodStateRepository holds a FoodStateStorage instance.
        selectThemeActivity.foodStateRepository = foodStateRepository;
    }

    public static void injectShowcaseRepresentationRepository(SelectThemeActivity selectThemeActivity,
                                                              LocalCategoriesStorage showcaseRepresentationRepository) {
        // showcaseRepresentationRepository receives a LocalCategoriesStorage.
        selectThemeActivity.showcaseRepresentationRepository = showcaseRepresentationRepository;
    }

    public static void injectThemeResolver(SelectThemeActivity selectThemeActivity,
                                           ThemeRepository themeResolver) {
        // themeResolver receives a ThemeRepository.
        selectThemeActivity.themeResolver = themeResolver;
    }
}
