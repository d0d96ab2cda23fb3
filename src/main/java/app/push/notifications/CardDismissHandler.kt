/*
 * Handles a cancellation push by removing the notifications it refers to. send builds the tag from
 * the message, cancels the notifications under that tag through the dismiss service, using the
 * stored messages and the id, and then logs the same tag through the navigator.
 */
package app.push.notifications

import android.content.Context
import app.push.integration.WalletNavigator
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.model.CancellationMessage

internal class CardDismissHandler private constructor(
    private val pushNotificationsIntegration: WalletNavigator,
    private val messageStorage: PushMessageRepository
) : PushNotifier<CancellationMessage>() {
    override fun send(context: Context, message: CancellationMessage, id: Int) {
        val tag = DismissNotificationService.buildNotificationTag(message)
        DismissNotificationService.cancelNotificationsByIds(context, tag, messageStorage, id)
        pushNotificationsIntegration.logMessageTag(tag)
    }

    companion object Factory {
        @Volatile
        private var instance: CardDismissHandler? = null

        /**
         * Returns one shared handler. The dependencies are used only on the first call, and later
         * calls return that first instance even if they pass different ones.
         */
        @JvmStatic
        @Synchronized
        fun obtain(
            pushNotificationsIntegration: WalletNavigator,
            messageStorage: PushMessageRepository
        ): CardDismissHandler {
            return instance
                ?: synchronized(this) {
                instance
                    ?: CardDismissHandler(pushNotificationsIntegration, messageStorage)
                        .apply { instance = this }
            }
        }
    }
}
