package app.wallets.list;

import analytics4.AnalyticsListener;

import app.ExchangeNavigator;

import app.remoteconfig.RemoteConfigProvider;

import repository.CurrencyAccountsInfoRepository;

import ru.quasano.money.renreMex.list.SuggestedCurrencyAccountListActivity;

/**
 * Sets dependencies on SuggestedCurrencyAccountListActivity fields. The method names do not match
 * the fields they write: injectRouter sets analyticsSender, and injectViewModelFactory sets
 * navigationFactory.
 */
public final class SuggestedCurrencyAccountListActivityMembersInjector {

    public static void injectRouter(SuggestedCurrencyAccountListActivity instance, AnalyticsListener router) {
        instance.analyticsSender = router;
    }

    /**
     * Stores the RemoteConfigProvider in the navigationFactory field.
     */
    public static void injectViewModelFactory(SuggestedCurrencyAccountListActivity instance, RemoteConfigProvider viewModelFactory) {
        instance.navigationFactory = viewModelFactory;
    }

    /**
     * Stores the navigator in the currencyAccountIntegration field.
     */
    public static void injectNavigator(SuggestedCurrencyAccountListActivity instance, ExchangeNavigator navigator) {
        instance.currencyAccountIntegration = navigator;
    }

    public static void injectAdapter(SuggestedCurrencyAccountListActivity instance, CurrencyAccountsInfoRepository adapter) {
        instance.renreMexInfoRepository = adapter;
    }
}
