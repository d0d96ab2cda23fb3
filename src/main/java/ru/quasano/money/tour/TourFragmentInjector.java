/*
 * Sets TourFragment's analytics sender from outside the fragment, which needs its package-visible
 * field.
 */
package ru.quasano.money.tour;

import analytics4.AnalyticsListener;

public final class TourFragmentInjector {
    public static void injectAnalyticsSender(TourFragment fragment, AnalyticsListener analyticsSender) {
        fragment.analyticsSender = analyticsSender;
    }
}
