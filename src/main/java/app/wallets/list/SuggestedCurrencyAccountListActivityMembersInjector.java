/*
 * Static setters that write four dependencies straight into fields of a
 * SuggestedCurrencyAccountListActivity. Each setter assigns exactly the value it is given, with no
 * null check and no link to the others, so the caller must run all four before the activity reads
 * those fields. The field receiving each type is fixed per setter; for example a
 * RemoteConfigProvider lands in navigationFactory and an ExchangeNavigator in
 * currencyAccountIntegration.
 */
package app.wallets.list;

import analytics4.AnalyticsListener;

import app.ExchangeNavigator;

import app.remoteconfig.RemoteConfigProvider;

import repository.CurrencyAccountsInfoRepository;

import ru.quasano.money.renreMex.list.SuggestedCurrencyAccountListActivity;

/**
 * Sets dependencies on SuggestedCurrencyAccountListActivity fields.
 */
public final class SuggestedCurrencyAccountListActivityMembersInjector {

    public static void injectAnalyticsSender(SuggestedCurrencyAccountListActivity instance, AnalyticsListener router) {
        instance.analyticsSender = router;
    }

    public static void injectNavigationFactory(SuggestedCurrencyAccountListActivity instance, RemoteConfigProvider viewModelFactory) {
        instance.navigationFactory = viewModelFactory;
    }

    public static void injectCurrencyAccountIntegration(SuggestedCurrencyAccountListActivity instance, ExchangeNavigator navigator) {
        instance.currencyAccountIntegration = navigator;
    }

    /**
     * The CurrencyAccountsInfoRepository is stored in renreMexInfoRepository.
     */
    public static void injectRenreMexInfoRepository(SuggestedCurrencyAccountListActivity instance, CurrencyAccountsInfoRepository adapter) {
        instance.renreMexInfoRepository = adapter;
    }
}
