/*
 * Static setters that each write one dependency straight into a field of
 * CurrencyAccountDetailsActivity, so those fields must be visible to this package; each method
 * only assigns, with no null check and no required order between them, and a field stays unset
 * until its matching method has been called.
 */
package app.currencyaccount.injection;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.resources.third.UrlOpener;

import app.remoteconfig.RemoteConfigProvider;

import identification.data.PersonalDataRepository;

import ru.quasano.money.allAccounts.renreMex.details.CurrencyAccountDetailsActivity;

import repository.CurrencyAccountsInfoRepository;

import repository.CurrencyExchangeRepository;

/**
 * The class holds no state; calling an inject method twice on one activity simply overwrites the
 * earlier value, and nothing here reads the fields back.
 */
public final class CurrencyAccountDetailsInjector {
    public static void injectAccountProvider(CurrencyAccountDetailsActivity activity, AccountProvider accountProvider) {
        activity.accountProvider = accountProvider;
    }

    public static void injectAnalyticsListener(CurrencyAccountDetailsActivity activity, AnalyticsListener analyticsListener) {
        activity.analyticsListener = analyticsListener;
    }

    public static void injectRemoteConfigProvider(CurrencyAccountDetailsActivity activity, RemoteConfigProvider remoteConfigProvider) {
        activity.remoteConfigProvider = remoteConfigProvider;
    }

    public static void injectRenreMexInfoRepository(CurrencyAccountDetailsActivity activity, CurrencyAccountsInfoRepository renreMexInfoRepository) {
        activity.renreMexInfoRepository = renreMexInfoRepository;
    }

    public static void injectCurrencyExchangeRepository(CurrencyAccountDetailsActivity activity, CurrencyExchangeRepository currencyExchangeRepository) {
        activity.currencyExchangeRepository = currencyExchangeRepository;
    }

    public static void injectPersonalDataRepository(CurrencyAccountDetailsActivity activity, PersonalDataRepository personalDataRepository) {
        activity.personalDataRepository = personalDataRepository;
    }

    /**
     * The opener is stored exactly as passed, so a null argument would be kept without complaint.
     */
    public static void injectUrlOpener(CurrencyAccountDetailsActivity activity, UrlOpener urlOpener) {
        activity.urlOpener = urlOpener;
    }
}
