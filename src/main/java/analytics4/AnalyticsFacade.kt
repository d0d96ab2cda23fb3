/*
 * Fans analytics calls out to the shared tracker list. Both initialize and onEvent go to every
 * tracker in list order. The Yandex Metrica setters and the first-payment row configuration each
 * look up their one tracker by type and configure only that one.
 */
package analytics4

import android.app.Application
import android.content.SharedPreferences
import analytics5.PaymentEvent
import app.datetime.format.DeepLinkHandler
import ru.quasano.money.analytics.YandexMetricaManager
import ru.quasano.money.analytics.events.AnalyticsEvent

internal object AnalyticsFacade : AnalyticsSender {

    /**
     * Run this before any event is sent, since FirebaseAnalyticsTracker gets its lateinit instance
     * only here.
     */
    fun initialize(application: Application) {
        trackers.forEach { it.initialize(application) }
    }

    override fun onEvent(event: AnalyticsEvent) {
        trackers.forEach { it.onEvent(event) }
    }

    fun initYandexMetrica(apiKey: String, initPushes: () -> Unit) {
        // single() throws unless the list holds exactly one tracker of the type; the same applies
        // to every lookup below.
        trackers.filterIsInstance<YandexMetricaManager>().single().apply {
            setApiKey(apiKey)
            setInitPushes(initPushes)
        }
    }

    fun setDeeplinkReceiver(deeplinkReceiver: DeepLinkHandler) {
        trackers.filterIsInstance<YandexMetricaManager>().single().setDeeplinkReceiver(deeplinkReceiver)
    }

    fun checkFirstLaunch(firstLaunch: Boolean) {
        trackers.filterIsInstance<YandexMetricaManager>().single()
    }

    fun setTrackingId(sharedPreferences: SharedPreferences, defaultTrackingId: String?) {
        trackers.filterIsInstance<YandexMetricaManager>().single().apply {
            setPreferences(sharedPreferences, defaultTrackingId)
        }
    }

    fun bindAnalyticsRows(
        isAnalyticsEmpty: () -> Boolean,
        addAnalyticsRow: (PaymentEvent) -> Unit,
        getPaymentsCount: (AnalyticsEvent) -> Int
    ) {
        trackers.filterIsInstance<FirstPaymentAnalyticsHandler>().single().apply {
            configure(isAnalyticsEmpty, addAnalyticsRow, getPaymentsCount)
        }
    }
}
