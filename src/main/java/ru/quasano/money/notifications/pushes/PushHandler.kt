/*
 * Routes each incoming push payload to a handler chosen by its Sender. Money payloads are turned
 * into a Gson tree, stripped of service keys, parsed into a message, shown, and passed to the
 * widget updater. Mcbp payloads go to the MCBP SDK only after the HCE service initializes, and
 * Fines payloads become a simple text notification with a built deeplink. AppMetricaPush payloads
 * are converted to a Bundle and either processed as silent or shown through AltkraftPushHandler
 * when pushes are enabled. refreshTokens first resubscribes all accounts through WorkManager, then
 * hands a token to the fines SDK when remote config has a push config.
 */
package ru.quasano.money.notifications.pushes

import android.content.Context
import android.os.Bundle
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sylatix.mcbp.api.McbpNotificationApi
import com.yandex.metrica.push.firebase.MetricaMessagingService
import app.remoteconfig.RemoteConfigProvider
import extensions.fromMap
import app.push.integration.WalletNavigator
import app.logging.AppLogger
import network.converter.GsonProvider
import app.push.notifications.SimpleTextNotifier
import org.json.JSONObject
import push.notifications.PushMessageFactory
import push.notifications.isPushEnabled
import ru.quasano.money.App
import ru.quasano.money.appwidget.updater.PushWidgetUpdater
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.push_notifications.messages.AltkraftMetricaHelper
import ru.quasano.money.push_notifications.messages.AltkraftPushHandler
import ru.quasano.money.push_notifications.messages.MessageFactory
import ru.quasano.money.push_notifications.messages.model.SimpleTextMessage
import ru.quasano.sdk.fines.YooFinesSDK

class PushHandler(
    private val widgetUpdater: PushWidgetUpdater,
    private val pushNotificationsIntegration: WalletNavigator,
    private val applicationConfig: RemoteConfigProvider
) {

    // Service keys removed from the payload before the message is parsed
    private val ignoredKeys = setOf(
        "android.support.content.wakelockid",
        "collapse_key",
        "from",
        "google.message_id",
        "google.sent_time"
    )

    /**
     * Reads three levels of JSON, each stored as a string inside its parent: "yamp", then "c",
     * then "hub_link". Any failure, including a missing key, is logged and gives null, and
     * AltkraftPushHandler then gets null urls.
     */
    private fun parseAltkraftUrls(bundle: Bundle):AltkraftMetricaHelper? =
        try {
            val yamp  = JSONObject (bundle.getString("yamp"))
            val c = JSONObject(yamp.getString("c"))
            val hubLink = JSONObject(c.getString("hub_link"))
            AltkraftMetricaHelper(
                hubLink.getString("open"),
                hubLink.getString("ack")
            )
        } catch (e: Exception){
            AppLogger.warn("Push Notifications", "Failed to parse Altkraft urls", e)
            null
        }

    /**
     * The deeplink is the action followed by a fixed query, and the message is sent with id 1.
     */
    private fun handleFinesPush(context: Context, data: Map<String, String>) {
        // Missing fields become empty strings, e.g. with only notificationId=7 the link is
        // "?notificationId=7&evtatia.supplierBillId=".
        val deeplink = (data["evtatia.action"] ?: "")+
                "?notificationId=${data["notificationId"] ?: ""}" +
                "&evtatia.supplierBillId=${data["evtatia.supplierBillId"] ?: ""}"
        SimpleTextNotifier.getOrCreate(pushNotificationsIntegration).run {
            send(context, SimpleTextMessage(data["title"].orEmpty(), data["body"].orEmpty(), deeplink), 1)
        }
    }

    private fun handleMcbpPush(data: Map<String, String>) {
        AppLogger.debug("MCBP", "received MCBP data: $data")
        // The notification is passed on only when initializeIfSupported returns true. Otherwise
        // the payload is dropped after the debug log. A missing MCBP key passes null.
        with(McbpHceServiceImpl.getServiceInstance()) {
            if (initializeIfSupported()) McbpNotificationApi.handleNotification(data[MCBP_SDK_NOTIFICATION_KEY])
        }
    }

    private fun handleMetricaPush(context: Context, messageData: Map<String, String>) {
        val bundle = fromMap(messageData)
        // A silent push goes to the Metrica service even when pushes are disabled. A visible push
        // is shown only if isPushEnabled is true, and is otherwise dropped.
        if (isSilentPush(bundle)) {
            MetricaMessagingService().processPush(context, bundle)
        } else if (isPushEnabled()) {
            AltkraftPushHandler(parseAltkraftUrls(bundle), pushNotificationsIntegration).handlePush(context, bundle)
        }
    }

    private fun handleMoneyPush(context: Context, data: Map<String, String>) {
        // Declared outside the try so the warnings below can log it. It stays null if toJsonTree
        // threw.
        var json: JsonObject? = null
        try {
            json = GsonProvider.getGson().toJsonTree(data).asJsonObject
            // Keys are removed before parsing so MessageFactory sees only the message fields.
            for (key in ignoredKeys) {
                json.remove(key)
            }
            val message = MessageFactory.parseMessage(json)
            // A payload that parses to null is ignored with no log or notification.
            if (message != null) {
                val factory = PushMessageFactory(context)
                PushHandlerWorkaround(context, factory).handle(message)
                widgetUpdater.broadcastRefresh(message)
            }
        } catch (e: IllegalArgumentException) {
            AppLogger.warn("Push Notifications", "unable to parse message: $json", e)
        } catch (e: JsonParseException) {
            AppLogger.warn("Push Notifications", "unable to parse message: $json", e)
        }
    }

    private fun handleFinesToken(finesToken: Token2) {
        AppLogger.info("Push Notifications", "New Registration token received for ${Sender.Fines}: $finesToken")
        YooFinesSDK.setSecret(finesToken.value)
        YooFinesSDK.setScopeName(SCOPE_NAME)
    }

    private fun resubscribeMoneyUsers(context: Context) {
        AppLogger.info("Push Notifications", "New Registration token received, registering money users again")
        val workManager = WorkManager.getInstance(context)
        PushNotifications.subscribeUsers(
            workManager,
            PushNotifications.toSubscribeArguments(App.getAccountManager().accounts).toSet()
        )
    }

    /**
     * The flag is true only when "b" inside the "yamp" JSON is the text "true", ignoring case. A
     * missing "b" makes optString return an empty string, which parses as false. Any error also
     * gives false, so the push takes the visible path.
     */
    private fun isSilentPush(bundle: Bundle): Boolean {
        return try {
            val yamp = JSONObject(bundle.getString("yamp"))
            java.lang.Boolean.parseBoolean(yamp.optString("b"))
        } catch (e: Throwable) {
            AppLogger.warn("Push Notifications", "isSilentPush parameter parsing error", e)
            false
        }
    }

    fun handleMessage(context: Context, from: Sender, messageData: Map<String, String>) {
        AppLogger.debug("Push Notifications", "new message received from $from data=$messageData")
        // Any Exception from a handler is recorded to Crashlytics and logged here instead of
        // reaching the caller, and the "processed" log runs either way.
        try {
            when (from) {
                Sender.Money -> handleMoneyPush(context, messageData)
                Sender.Mcbp -> handleMcbpPush(messageData)
                Sender.Fines -> handleFinesPush(context, messageData)
                Sender.AppMetricaPush -> handleMetricaPush(context, messageData)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLogger.error("Push Notifications", "failed to handle push from $from data=$messageData", e)
        }
        AppLogger.debug("Push Notifications", "message processed from $from data=$messageData")
    }

    /**
     * Resubscription runs even when there is no push config. With singleSenderId the Money token
     * is also used as the fines secret; otherwise the Fines token is used. A null token only logs.
     */
    fun refreshTokens(context: Context, getToken: (Sender) -> Token2?) {
        resubscribeMoneyUsers(context)
        applicationConfig.announcements.pushConfig?.run {
            if (singleSenderId) {
                getToken(Sender.Money)?.run(::handleFinesToken)
                    ?: AppLogger.debug("Push Notifications", "Token not received for ${Sender.Money}")
            } else {
                getToken(Sender.Fines)?.run(::handleFinesToken)
                    ?: AppLogger.debug("Push Notifications", "Token not received for ${Sender.Fines}")
            }
        }
    }

    /**
     * Wraps a push token string. Equality and hash use the subclass and the value, so FCM("a") is
     * not equal to HMS("a").
     */
    sealed class Token2 {
        abstract val value: String

        class FCM(override val value: String) : Token2() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FCM) return false
                if (value != other.value) return false
                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "FCM(value=$value)"
            }
        }

        class HMS(override val value: String) : Token2() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is HMS) return false
                if (value != other.value) return false
                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "HMS(value=$value)"
            }
        }
    }

    /**
     * SCOPE_NAME is set on the fines SDK together with every new fines secret.
     */
    private companion object {
        private const val MCBP_SDK_NOTIFICATION_KEY = "MCBP1.0"
        private const val SCOPE_NAME = "io.you.money"
    }
}
