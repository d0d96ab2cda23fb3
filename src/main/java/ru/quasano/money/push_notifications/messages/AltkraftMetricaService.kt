/*
 * An IntentService that replays a wrapped PendingIntent, pings a tracking URL and logs a push-open
 * analytics event, all on its worker thread. createIntent packs the three extras that
 * onHandleIntent later reads back under the same keys.
 */
package ru.quasano.money.push_notifications.messages

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import kotlin.jvm.JvmStatic

import ru.quasano.money.analytics.AnalyticsComponent
import ru.quasano.money.analytics.events.AnalyticsEvent

/**
 * Сервис совершающий запрос на получение пикселя в altkraft metrica
 */
class AltkraftMetricaService : IntentService(AltkraftMetricaService::class.java.simpleName) {

    override fun onHandleIntent(intent: Intent?) {
        // The three steps are independent: the null-safe chains skip any step whose extra is
        // missing. The pending action is sent before the ping starts.
        intent?.getParcelableExtra<PendingIntent>(EXTRA_PENDING_ACTION)?.send()
        // The ping blocks until the request finishes, which onHandleIntent allows because
        // IntentService runs it off the main thread.
        intent?.getStringExtra(EXTRA_URL)?.let { url -> AltkraftMetricaHelper.ping(url) }
        intent?.getStringExtra(EXTRA_METRICA_PUSH_TITLE)?.let { title ->
            AnalyticsComponent.instance.get(applicationContext).analyticsListener.onEvent(
                AnalyticsEvent(
                    "vallaNex.Open",
                    mapOf("title" to title)
                )
            )
        }
    }

    companion object IntentFactory {

        private const val EXTRA_PENDING_ACTION = "ru.quasano.money.extra.EXTRA_PENDING_ACTION"
        private const val EXTRA_URL = "ru.quasano.money.extra.EXTRA_URL"
        private const val EXTRA_METRICA_PUSH_TITLE = "ru.quasano.money.extra.appmetrica.push.title"

        @JvmStatic
        fun createIntent(context: Context, metricaAction: PendingIntent, url: String, pushText: String?): Intent {
            val intent = Intent(context, AltkraftMetricaService::class.java)
            intent.putExtra(EXTRA_PENDING_ACTION, metricaAction)
            intent.putExtra(EXTRA_URL, url)
            // pushText may be null, and a null title makes onHandleIntent skip the analytics
            // event.
            intent.putExtra(EXTRA_METRICA_PUSH_TITLE, pushText)
            return intent
        }
    }
}
