/*
 * Shows a notification for an incoming chat push message, but only when the message's client id
 * matches the signed-in account id from the account prefs. send first adds one to the unread chat
 * counter in LiveTexPreferences and passes the new count to the chat repository's config. It then
 * wraps the PIN screen intent in the trampoline content intent and posts the notification on the
 * "general" channel. One shared instance is created lazily through getOrCreate.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent
import account.prefs.di.AccountPrefsProvider
import app.chat4.LiveTexPreferences
import app.preferences.SettingsStore
import app.push.integration.WalletNavigator
import ru.quasano.money.chatthreads.provider.ChatRepositoryProvider
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.ClientPushMessage

class ChatMessageNotifier private constructor(
    private val integration: WalletNavigator
) : PushNotifier<ClientPushMessage>() {
    override fun send(context: Context, message: ClientPushMessage, id: Int) {
        val clientId = AccountPrefsProvider.get(context).store.accountId
        val prefs = LiveTexPreferences(context, clientId, SettingsStore.getInstance(context))
        // A message for a different client returns here, before the counter changes, so it is
        // neither counted nor shown.
        if (message.getClientId() != clientId) {
            return
        }
        // The count is read, incremented and written back; for example, a stored 2 becomes 3, and
        // the 3 is read again below and set on the repository config.
        val newMessagesCount = prefs.getNewMessagesCount() + 1
        prefs.setNewMessagesCount(newMessagesCount)
        val settingsStore = SettingsStore.getInstance(context)
        // The repository is given a second LiveTexPreferences built from the same context, account
        // id and settings store, not the prefs instance above.
        val chatRepository = ChatRepositoryProvider.chatRepository(
            settingsStore, LiveTexPreferences(
                context,
                AccountPrefsProvider.get(context).store.accountId,
                settingsStore
            ),
            integration.getHttpClient()
        )
        chatRepository.getConfig().setValue(prefs.getNewMessagesCount())
        val activityIntent = integration.createPinIntent(context)
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is message.hashCode(). Messages with equal hashes resolve to the same
        // PendingIntent, and FLAG_UPDATE_CURRENT then replaces its extras.
        val pendingIntent = IntentFactory.getActivityPendingIntent(
            context,
            IntentFactory.wrapContentIntent(context, clientId, "NEW_CHAT_MESSAGE", id, activityIntent),
            message.hashCode()
        )
        val notification = NotificationHelper.createNotificationBuilder(context, "general")
            .setContentTitle(message.getTitle())
            .setContentText(message.getMessage())
            .setContentIntent(pendingIntent)
            .build()
        // The notification is posted under the tag "NEW_CHAT_MESSAGE" with message.hashCode() as
        // its id; the id argument reaches only the trampoline extras.
        NotificationHelper.showNotification(context, "NEW_CHAT_MESSAGE", message.hashCode(), notification)
    }

    companion object {
        @Volatile
        private var instance: ChatMessageNotifier? = null
        fun getOrCreate(pushNotificationsIntegration: WalletNavigator): ChatMessageNotifier {
            // Double-checked locking: once the volatile field is set, callers skip the lock. Later
            // calls keep the first navigator and ignore their own argument.
            return instance ?: synchronized(this) {
                instance ?: ChatMessageNotifier(pushNotificationsIntegration).also { instance = it }
            }
        }
    }
}
