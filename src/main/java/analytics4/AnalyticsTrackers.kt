/*
 * Fixed tracker list the facade fans out to, in this order.
 */
package analytics4

import ru.quasano.money.analytics.YandexMetricaManager

internal val trackers: List<AnalyticsTracker> =
    listOf(YandexMetricaManager(), FirebaseAnalyticsTracker, FirstPaymentAnalyticsHandler())
