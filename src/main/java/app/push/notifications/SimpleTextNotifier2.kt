/*
 * Shows a push message whose title and body come straight from the message, on the "general"
 * channel. The tap goes to the message's deeplink when some component in the client package can
 * handle it, and falls back to the main activity class otherwise. A fixed tag plus
 * message.hashCode() identify the notification.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.push.integration.WalletNavigator
import util.intent.canHandleIntent
import io.you.money.R
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.SimpleTextMessage

/**
 * Shows notifications with custom text.
 *
 */
internal class SimpleTextNotifier private constructor(
    private val pushNotificationsIntegration: WalletNavigator
) : PushNotifier<SimpleTextMessage>() {
    /**
     * A lazily created double-checked singleton. The navigator from the first call is kept.
     */
    companion object Factory {
        private const val SIMPLE_TEXT_TAG = "SIMPLE_TEXT_MESSAGE"

        @Volatile
        private var instance: SimpleTextNotifier? = null

        fun getOrCreate(pushNotificationsIntegration: WalletNavigator) =
            instance ?: synchronized(this) {
                instance ?: SimpleTextNotifier(pushNotificationsIntegration)
                    .also {
                        instance = it
                    }
            }
    }

    /**
     * Builds a VIEW intent for the deeplink when one exists and restricts it to the package
     * returned by getClientId, so it resolves only inside that package.
     */
    private fun buildIntent(context: Context, message: SimpleTextMessage): Intent {
        val intent = Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            message.deeplink?.let {
                data = Uri.parse(it)
                action = Intent.ACTION_VIEW
            }
            setPackage(pushNotificationsIntegration.getClientId())
        }
        // Fall back to the main activity when there is no deeplink or nothing can handle it
        if (intent.data == null || !context.canHandleIntent(intent)) {
            // Makes the intent explicit. When the deeplink was present but unresolvable, its data
            // and ACTION_VIEW stay on the intent and go to the main activity.
            intent.setClass(context, pushNotificationsIntegration.getActivityClass())
        }
        return intent
    }

    /**
     * Passes a null account to wrapContentIntent because simple text messages are not bound to an
     * account. The request code comes from the message hash.
     */
    private fun buildPendingIntent(context: Context, message: SimpleTextMessage, id: Int): PendingIntent {
        val intent = buildIntent(context, message)
        return IntentFactory.getActivityPendingIntent(
            context,
            IntentFactory.wrapContentIntent(
                context, null, SIMPLE_TEXT_TAG,
                id, intent
            ),
            message.hashCode()
        )
    }

    override fun send(context: Context, message: SimpleTextMessage, id: Int) {
        val notification = NotificationHelper.createNotificationBuilder(
            context,
            "general"
        )
            .setContentTitle(message.title)
            .setContentText(message.message)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentIntent(buildPendingIntent(context, message, id))
            .build()
        // The notification id is message.hashCode(), not id. A message with an equal hash replaces
        // the shown one under the shared tag, while id is used only inside the wrapped content
        // intent.
        NotificationHelper.showNotification(context, SIMPLE_TEXT_TAG, message.hashCode(), notification)
    }
}
