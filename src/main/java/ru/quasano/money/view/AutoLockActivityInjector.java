/*
 * Static setter that assigns the AnalyticsListener field AutoLockActivity.applyPeriod uses for its
 * event.
 */
package ru.quasano.money.view;

import analytics4.AnalyticsListener;

public final class AutoLockActivityInjector {
    public static void injectAnalytics(AutoLockActivity autoLockActivity,
                                       AnalyticsListener analytics) {
        autoLockActivity.analytics = analytics;
    }
}
