/*
 * Sends app analytics to the Yandex Metrica SDK from one background thread. The setters store the
 * API key, preferences, default tracking id, push starter and deep link handler. initialize then
 * posts a task that resolves the tracking id, activates the SDK and may start pushes. onEvent maps
 * each event type to an SDK call and posts it to the same thread, so SDK work runs in posting
 * order. The companion builds the config and reports the user profile on the caller's thread.
 */
package ru.quasano.money.analytics

import analytics4.AnalyticsTracker
import analyticscore.R
import analytics5.AppOpenEvent
import analytics5.PauseActivityEvent
import analytics5.PaymentEvent
import analytics5.ResumeActivityEvent
import analytics5.SignInEvent
import analytics5.SignUpEvent
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import com.yandex.metrica.PreloadInfo
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import app.datetime.format.DeepLinkHandler
import extensions.isDebuggable
import app.logging.AppLogger
import ru.quasano.money.analytics.events.AnalyticsEvent

internal class YandexMetricaManager : AnalyticsTracker {

    /**
     * Bound to a HandlerThread started in init, it runs posted tasks one at a time, so fields
     * touched only inside tasks, such as appOpenReported, are never accessed concurrently.
     */
    private val handler: Handler

    /**
     * apiKey and sharedPreferences are read by the task that initialize posts, and initYmPushes is
     * read too when the push resource flag is true. Their setters must run first, or that task
     * throws on the handler thread.
     */
    private lateinit var initYmPushes: () -> Unit
    private var deeplinkReceiver: DeepLinkHandler? = null
    private lateinit var apiKey: String
    private var defaultTrackingId: String? = null
    private lateinit var sharedPreferences: SharedPreferences
    private var appOpenReported = false

    init {
        val thread = HandlerThread("AnalyticsHandlerThread").apply { start() }
        this.handler = Handler(thread.looper)
    }

    // A deep link handled by the receiver is reported as app open only once
    private fun reportAppOpen(deepLink: String) {
        // Links the receiver cannot handle are reported as given, every time. A handled link is
        // replaced by the receiver's own getDeepLink value.
        if (deeplinkReceiver?.canHandle(deepLink) == true) {
            if (!appOpenReported) {
                YandexMetrica.reportAppOpen(deeplinkReceiver!!.getDeepLink())
                appOpenReported = true
            }
        } else {
            YandexMetrica.reportAppOpen(deepLink)
        }
    }

    private fun runOnHandler(task: () -> Unit) {
        handler.post(task)
    }

    private fun reportEvent(event: AnalyticsEvent) {
        AppLogger.info(TAG, "reporting event: $event")
        YandexMetrica.reportEvent(event.eventName, event.attributes)
    }

    override fun initialize(application: Application) {
        appContext = application
        // Both companion fields are written on the calling thread, before the posted task reads
        // debugMode through createConfig.
        debugMode = application.isDebuggable()

        runOnHandler {
            // Runs on the handler thread, where TrackIdLoader may block for up to a minute. Events
            // posted meanwhile queue behind this task and reach the SDK only after activation.
            val trackId = TrackIdLoader(sharedPreferences, defaultTrackingId).load(application)
            YandexMetrica.activate(application, createConfig(trackId, apiKey))
            YandexMetrica.enableActivityAutoTracking(application)
            if (application.resources.getBoolean(R.bool.analytics_use_pushes)) initYmPushes()
        }
    }

    override fun onEvent(event: AnalyticsEvent) {
        // Sign-in and sign-up failures, and app opens with an empty deep link, are dropped. Any
        // event type not listed here is reported as it is.
        when (event) {
            is PaymentEvent -> runOnHandler {
                reportEvent(event.toAnalyticsEvent())
            }
            is ResumeActivityEvent -> runOnHandler {
                YandexMetrica.resumeSession(event.activity)
            }
            is PauseActivityEvent -> runOnHandler {
                YandexMetrica.pauseSession(event.activity)
            }
            is SignInEvent -> runOnHandler {
                if (event.success) {
                    reportEvent(AnalyticsEvent("login.Success"))
                }
            }
            is SignUpEvent -> runOnHandler {
                if (event.success) {
                    reportEvent(AnalyticsEvent("registration.Success"))
                }
            }
            is AppOpenEvent -> runOnHandler {
                val link = event.deepLink
                if (link.isNotEmpty()) {
                    reportAppOpen(link)
                }
            }
            else -> runOnHandler { reportEvent(event) }
        }
    }

    fun setInitPushes(initPushes: () -> Unit) {
        this.initYmPushes = initPushes
    }

    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    fun setDeeplinkReceiver(receiver: DeepLinkHandler) {
        this.deeplinkReceiver = receiver
    }

    fun setPreferences(sharedPreferences: SharedPreferences, defaultTrackingId: String?) {
        this.sharedPreferences = sharedPreferences
        this.defaultTrackingId = defaultTrackingId
    }

    companion object {

        private const val TAG = "Analytics"
        private var debugMode: Boolean = false

        private var appContext: Context? = null

        /**
         * A null tracking id, which TrackIdLoader returns when no source yields one, leaves the
         * config without PreloadInfo. SDK logs are on only when initialize found the app
         * debuggable.
         */
        fun createConfig(trackingId: String?, apiKey: String): YandexMetricaConfig {
            val configBuilder = YandexMetricaConfig.newConfigBuilder(apiKey)
                    .withSessionTimeout(SESSION_TIMEOUT)
                    .withLocationTracking(true)

            if (trackingId != null) {
                configBuilder.withPreloadInfo(PreloadInfo.newBuilder(trackingId).build())
            }

            if (debugMode) {
                configBuilder.withLogs()
            }
            return configBuilder.build()
        }


        fun reportUserProfile(
                currentUid: String,
                currentAccountId: String?,
                isAppmetricaNotificationsEnabled: Boolean,
                subscriptionStatusForPush: Boolean
        ) {
            // Nothing is sent unless both the uid and the account id are non-empty. The account id
            // serves as both the profile id and the walletNumber attribute.
            if (currentUid.isNotEmpty() && !currentAccountId.isNullOrEmpty()) {
                val profile = UserProfile.newBuilder().apply(
                        Attribute.customString("uid").withValue(currentUid)
                ).apply(
                        Attribute.customString("walletNumber").withValue(currentAccountId)
                ).apply(
                        Attribute.customBoolean("subscriptionStatusForPush").withValue(subscriptionStatusForPush)
                ).apply(
                        Attribute.notificationsEnabled().withValue(isAppmetricaNotificationsEnabled)
                ).build()
                YandexMetrica.setUserProfileID(currentAccountId)
                YandexMetrica.reportUserProfile(profile)
                AppLogger.debug(TAG, "send reportUserProfile")
                AppLogger.debug(TAG, "uid $currentUid")
                AppLogger.debug(TAG, "walletNumber $currentAccountId")
                AppLogger.debug(TAG, "appmetrica_notifications_enabled $isAppmetricaNotificationsEnabled")
                AppLogger.debug(TAG, "subscriptionStatusForPush = $subscriptionStatusForPush")
            }
        }

        /**
         * 30 * 60 = 1800, passed to withSessionTimeout, which the SDK reads as seconds, so a
         * session times out after 30 minutes.
         */
        private const val SESSION_TIMEOUT = 30 * 60

    }
}
