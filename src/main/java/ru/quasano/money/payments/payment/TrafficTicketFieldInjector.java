/*
 * Sets the analyticsSender field of a TrafficTicketFragment from outside the class, by direct
 * assignment with no null check.
 */
package ru.quasano.money.payments.payment;

import analytics4.AnalyticsListener;

/**
 * Use for local field injection.
 *
 * @see AnalyticsListener
 */
public final class TrafficTicketFieldInjector {

    public static void injectAnalyticsSender(TrafficTicketFragment trafficTicketFragment, AnalyticsListener analyticsSender) {
        trafficTicketFragment.analyticsSender = analyticsSender;
    }
}
