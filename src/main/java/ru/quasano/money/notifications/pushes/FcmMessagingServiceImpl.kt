/*
 * Receives Firebase Cloud Messaging pushes and token updates and passes them to PushHandler, which
 * is built from injected dependencies when the service is created. Incoming data is routed to a
 * Sender in a fixed order: the MCBP1.0 key first, then the push type, then the message's from
 * value. A new token goes to PushHandler first and then, on a separate MCBP task, to the MCBP
 * library.
 */
package ru.quasano.money.notifications.pushes

import injection.android.AppInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sylatix.mcbp.api.McbpApi
import com.sylatix.mcbp.utils.task.McbpAsyncTask
import com.sylatix.mcbp.utils.task.McbpTaskFactory
import com.sylatix.mcbp.utils.task.McbpTaskListener
import javax.inject.Inject
import app.logging.AppLogger as AppLog
import app.push.integration.WalletNavigator
import push.notifications.PushMessageLogger
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.appwidget.updater.PushWidgetUpdater

class FcmMessagingServiceImpl : FirebaseMessagingService() {

    private lateinit var pushHandler: PushHandler

    @Inject
    lateinit var pushWidgetUpdater: PushWidgetUpdater

    @Inject
    lateinit var pushNotificationsIntegration: WalletNavigator

    @Inject
    lateinit var applicationConfig: RemoteConfigProvider

    override fun onCreate() {
        // Injection must come before the handler is built, because the handler takes the three
        // injected fields.
        AppInitializer.inject(this)
        pushHandler = PushHandler(pushWidgetUpdater, pushNotificationsIntegration, applicationConfig)
        super.onCreate()
    }

    /**
     * Метод вызывается при получении сообщения
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Logging comes before any check, so messages with a null from or an unknown sender are
        // still recorded.
        PushMessageLogger.logMessageReceived(SERVICE_NAME, message.from, message.data, message.to, message.messageId)

        val from = message.from ?: return
        // The MCBP1.0 key takes priority over every other rule, so a payload carrying both it and
        // type 38 goes to Sender.Mcbp.
        if (data["MCBP1.0"] != null) {
            pushHandler.handleMessage(this, Sender.Mcbp, data)
            return
        }
        // push types 38 and 39 are routed to the fines sender
        val type = data["type"] ?: ""
        if (type == "38" || type == "39") {
            pushHandler.handleMessage(this, Sender.Fines, data)
            return
        }

        // Otherwise the from value must exactly equal a sender's FCM id; the first match wins, and
        // an unknown origin is only logged.
        val sender = Sender.values().firstOrNull { it.fcm.value == from }
        if (sender == null) {
            AppLog.warn(SERVICE_NAME, "FCM sender is null, from = ${message.from}")
        } else {
            pushHandler.handleMessage(this, sender, data)
        }
    }

    /**
     * Метод вызывается при создании/получении токена
     */
    override fun onNewToken(fcmToken: String) {
        AppLog.debug(SERVICE_NAME, "new FCM token: $fcmToken")
        // This runs before the MCBP part, so PushHandler is refreshed even when MCBP is not
        // initialised.
        pushHandler.refreshTokens(this) { PushHandler.Token2.FCM(fcmToken) }
        // The factory signals an uninitialised MCBP by throwing NullPointerException, which leads
        // to an early return.
        val mcbpAsyncTask: McbpAsyncTask = try {
            McbpTaskFactory.getMcbpAsyncTask()
        } catch (e: NullPointerException) {
            AppLog.error(SERVICE_NAME, "McbpAsyncTask is null. McbpInitializer not init.")
            return
        }
        mcbpAsyncTask.execute(object : McbpTaskListener {
            override fun onPreExecute() {
                // do nothing
            }

            override fun onRun() {
                try {
                    val pushConfig = applicationConfig.announcements.pushConfig
                    // A missing pushConfig or a false flag takes the else branch, which requests a
                    // separate token scoped to the MCBP sender id.
                    McbpApi.updateRegistrationToken(
                        if (pushConfig?.singleSenderId == true) {
                            // with a single sender the token passed to onNewToken is the
                            // registration token, so it is used directly.
                            fcmToken
                        } else {
                            FirebaseInstanceId.getInstance().getToken(
                                Sender.Mcbp.fcm.value,
                                "FCM"
                            )
                        }
                    )
                } catch (e: Throwable) {
                    // Any failure, including the token request, is recorded and swallowed, so the
                    // MCBP token stays unchanged.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }

            override fun onPostExecute() {
                // do nothing
            }
        })
    }

    companion object {
        private const val SERVICE_NAME = "FCM_PUSH"
    }
}
