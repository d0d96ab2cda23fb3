/*
 * Two static setters that assign an InvoiceListFragment's fields directly, without null checks;
 * the currencyFormatter field receives a MoneyFormatter.
 */
package invoice.injection;

import analytics4.AnalyticsListener;

import app.datetime.format.MoneyFormatter;

import ru.quasano.money.invoice.list.view.InvoiceListFragment;

/**
 * Sets InvoiceListFragment fields; the analyticsSender field receives an AnalyticsListener.
 */
public final class InvoiceListFragmentMembersInjector {

    public static void injectAnalyticsSender(InvoiceListFragment instance, AnalyticsListener presenter) {
        instance.analyticsSender = presenter;
    }

    public static void injectCurrencyFormatter(InvoiceListFragment instance, MoneyFormatter router) {
        instance.currencyFormatter = router;
    }
}
