/*
 * Shows a text push notification whose tap opens the message's deep link, or the client's main
 * activity when the link is missing or cannot be handled there. The plain Intent from createIntent
 * is wrapped by PushNotifier.IntentFactory into an activity PendingIntent. When an open URL is
 * given, that PendingIntent is wrapped again in a service PendingIntent for the metrica service.
 * One shared instance is created lazily through the Factory companion.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import util.intent.canHandleIntent
import app.push.integration.WalletNavigator
import ru.quasano.money.push_notifications.messages.AltkraftMetricaService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.SimpleTextMessage

class AltkraftNotifier private constructor(private val integration: WalletNavigator) {

    companion object Factory {
        @Volatile
        private var instance: AltkraftNotifier? = null

        /**
         * Double-checked locking on the volatile field creates the instance at most once across
         * threads. The first caller's navigator is kept, and the argument of any later call is
         * ignored.
         */
        fun getInstance(pushNotificationsIntegration: WalletNavigator): AltkraftNotifier {
            return instance ?: synchronized(this) {
                instance
                    ?: AltkraftNotifier(pushNotificationsIntegration).also {
                        instance = it
                    }
            }
        }
    }

    private fun createServicePendingIntent(context: Context, deepLinkPendingIntent: PendingIntent, openUrl: String, title: String): PendingIntent {
        // Request code follows the wrapped deep link intent, so each notification keeps its own
        // service PendingIntent.
        val requestCode = deepLinkPendingIntent.hashCode()
        val serviceIntent = AltkraftMetricaService.IntentFactory.createIntent(context, deepLinkPendingIntent, openUrl, title)
        return PendingIntent.getService(
            context, requestCode, serviceIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createIntent(
        context: Context,
        message: SimpleTextMessage,
        pushNotificationsIntegration: WalletNavigator
    ): Intent {
        val intent = Intent()
        // NEW_TASK is needed because the activity starts outside an activity context. CLEAR_TOP
        // brings an existing instance forward instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val deeplink = message.deeplink
        if (deeplink != null) {
            intent.data = Uri.parse(deeplink)
            intent.action = Intent.ACTION_VIEW
        }

        // The package restriction means only the client app is asked to resolve the deep link.
        val targetPackage = pushNotificationsIntegration.getClientId()
        intent.setPackage(targetPackage)
        // In the fallback the URI data and ACTION_VIEW stay on the intent, but the explicit class
        // now decides which activity opens.
        if (intent.data == null || !context.canHandleIntent(intent)) {
            val mainActivity = pushNotificationsIntegration.getActivityClass()
            intent.setClass(context, mainActivity)
        }
        return intent
    }

    private fun createPendingIntent(context: Context, message: SimpleTextMessage, id: Int, openUrl: String?, pushNotificationsIntegration: WalletNavigator): PendingIntent {
        val intent = createIntent(context, message, pushNotificationsIntegration)
        val intentFactory = PushNotifier.IntentFactory

        // The request code is message.hashCode(), while the notification id is handed only to
        // wrapContentIntent.
        val deepLinkPendingIntent = intentFactory.getActivityPendingIntent(
            context,
            intentFactory.wrapContentIntent(
                context, null, "ALTKRAFT_METRICA_MESSAGE", id, intent
            ),
            message.hashCode()
        )

        // With an open URL, the click goes through the metrica service first
        val pendingIntent = openUrl?.let {
            createServicePendingIntent(context, deepLinkPendingIntent, openUrl, message.title)
        }
        // Without an open URL, the tap goes straight to the deep link PendingIntent.
        return pendingIntent ?: deepLinkPendingIntent
    }

    fun show(context: Context, message: SimpleTextMessage, id: Int, openUrl: String?) {
        val notification =
            NotificationHelper.createNotificationBuilder(context, "ads")
                .setContentTitle(message.title)
                .setContentText(message.message)
                .setContentIntent(createPendingIntent(context, message, id, openUrl, integration))
                .build()
        // The id argument of show is not the notification id here. The fixed tag with
        // message.hashCode() identifies the notification.
        NotificationHelper.showNotification(
            context,
            "ALTKRAFT_METRICA_MESSAGE",
            message.hashCode(),
            notification
        )
    }
}
