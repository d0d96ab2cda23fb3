/*
 * Sets the analyticsSender field of a BaseAutoPaymentActivity to the given AnalyticsListener. A
 * repeat call replaces the earlier value.
 */
package app.autopay;

import analytics4.AnalyticsListener;

import ru.quasano.money.velviren.view.BaseAutoPaymentActivity;

public final class BaseAutoPaymentActivityInjector {

    public static void injectAnalyticsSender(BaseAutoPaymentActivity instance,
                                             AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }
}
