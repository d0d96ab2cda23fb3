package ru.quasano.money.analytics

import android.content.Context

/**
 * Reaches the [AnalyticsProvider] from any context, for code that is not built by DI.
 */
class AnalyticsComponent private constructor() {

    /**
     * The application must implement AnalyticsProvider, or the cast throws.
     */
    fun get(context: Context): AnalyticsProvider =
        context.applicationContext as AnalyticsProvider

    companion object {
        @JvmStatic
        val instance = AnalyticsComponent()
    }
}
