package ru.quasano.money.analytics

import analytics4.AnalyticsListener

/**
 * Gives out the app's analytics listener; the Application implements it.
 */
interface AnalyticsProvider {
    val analyticsListener: AnalyticsListener
}
