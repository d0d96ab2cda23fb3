/*
 * Posts a plain confirmation push that opens the wallet activity built by WalletNavigator, with
 * the message's push id passed in a Bundle; one renderer instance is shared through Factory.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

import app.push.integration.WalletNavigator

import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.PushMessage

/**
 * Class responsible for showing push notification about confirmation of various events.
 *
 */
class ConfirmationMessageRenderer private constructor(private val pushIntegration: WalletNavigator): PushNotifier<PushMessage>() {

    override fun send(context: Context, message: PushMessage, id: Int) {
        val bundle = Bundle()
        bundle.putString("ru.quasano.money.extra.PUSH_ID", message.getPushId())
        // Request code 0 is fixed, so FLAG_UPDATE_CURRENT makes any matching earlier PendingIntent
        // carry this push id instead of an older one, and FLAG_IMMUTABLE keeps receivers from
        // altering it.
        val pendingIntent = PendingIntent.getActivity(context, 0, pushIntegration.createWalletActivityIntent(context, bundle),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationHelper.createNotificationBuilder(
            context,
            "general"
        )
                .setContentTitle(message.getTitle())
                .setContentText(message.getMessage())
                .setContentIntent(pendingIntent)
                .build()

        // Keyed by a fixed tag plus message.hashCode(), on the "general" channel.
        NotificationHelper.showNotification(context, "CONFIRMATION_MESSAGE", message.hashCode(), notification)
    }

    companion object Factory {

        @Volatile
        private var instance: ConfirmationMessageRenderer? = null

        fun create(pushIntegration: WalletNavigator): ConfirmationMessageRenderer {
            return instance ?: synchronized(this) {
                instance ?: ConfirmationMessageRenderer(pushIntegration).also {
                    instance = it
                }
            }
        }
    }
}
