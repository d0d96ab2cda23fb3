/*
 * Static setters that each write one dependency into a field of a CreateInvoiceActivity: the
 * account provider, analytics, remote config and a URL opener.
 */
package createinvoice;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import app.resources.third.UrlOpener;

import ru.quasano.money.invoice.create.CreateInvoiceActivity;

public final class CreateInvoiceActivityInjector {
    public static void injectAccountProvider(CreateInvoiceActivity activity, AccountProvider accountProvider) {
        activity.accountProvider = accountProvider;
    }

    public static void injectAnalyticsSender(CreateInvoiceActivity activity, AnalyticsListener analyticsSender) {
        activity.analyticsSender = analyticsSender;
    }

    public static void injectApplicationConfig(CreateInvoiceActivity activity, RemoteConfigProvider applicationConfig) {
        activity.applicationConfig = applicationConfig;
    }

    /**
     * The UrlOpener is stored in the field named webManager, so activity code finds it under that
     * name.
     */
    public static void injectWebManager(CreateInvoiceActivity activity, UrlOpener urlOpener) {
        activity.webManager = urlOpener;
    }
}
