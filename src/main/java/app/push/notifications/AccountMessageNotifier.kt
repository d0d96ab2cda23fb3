/*
 * Turns an operation message into a posted notification. In send, the account check comes first;
 * then one tag, derived from the message, is built and used both in the wrapped tap intent and
 * when the notification is posted. After that come the PendingIntent to the details screen, the
 * amount text and the notification built in a per-account channel. The constructor is private, so
 * instances come only from the companion's create, which builds one notifier and hands it out
 * afterwards.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import account2.AccountRepository
import app.datetime.format.CurrencyFormatter
import app.datetime.format.MoneyFormatter
import app.push.R
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.OperationMessage

/**
 * Shows an operation on an account in the account's transactions channel; a tap opens the
 * operation's details.
 */
class AccountMessageNotifier private constructor(
    private val integration: WalletNavigator,
    private val accountManager: AccountRepository,
    private val messageStorage: PushMessageRepository
) : PushNotifier<OperationMessage>() {

    /**
     * This instance is shared through create, so this one formatter serves every send.
     */
    private val formatter: MoneyFormatter = CurrencyFormatter()

    override fun send(context: Context, message: OperationMessage, id: Int) {
        // An account no longer on the device has nothing to show its messages under, so its
        // stored messages are dropped and nothing is posted.
        if (accountManager.getEncryptedAccount(message.account) == null) {
            messageStorage.deleteMessages(message.account)
            return
        }
        // The same tag is passed to wrapContentIntent and to showNotification, so both refer to
        // the notification with this tag and id.
        val tag = DismissNotificationService.buildNotificationTag(message)
        // The referrer marks the details screen as opened from a push, and FLAG_ACTIVITY_NEW_TASK
        // lets it start outside an existing activity task.
        val intent = integration.createDetailsResultActivityIntent(
            context,
            message.operationId,
            ReferrerInfo("push")
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The message hash is the request code, so equal messages share one PendingIntent.
        val contentIntent = IntentFactory.getActivityPendingIntent(
            context,
            IntentFactory.wrapContentIntent(context, message.account, tag, id, intent),
            message.hashCode()
        )
        // This always uses two fraction digits, in the currency named by the message currency's
        // alpha code.
        val amount = formatter.formatFractional(message.amount, YmCurrency(message.currency.alphaCode), 2)
        val notificationText = context.getString(R.string.account_operation_push_text, amount, message.account)
        // The channel id combines "transactions" with the account, so each account posts to its
        // own channel.
        val notification = NotificationHelper.createNotificationBuilder(
            context,
            AppChannels.buildChannelId("transactions", message.account)
        )
            .setContentTitle(context.getString(StringResources.notification_title))
            .setContentText(notificationText)
            .setContentIntent(contentIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .build()
        NotificationHelper.showNotification(context, tag, id, notification)
    }

    companion object factory {
        /**
         * Volatile makes an instance set inside the lock visible to the unlocked first check.
         */
        @Volatile
        private var instance: AccountMessageNotifier? = null

        /**
         * Returns the single shared instance; the first caller's dependencies are kept.
         */
        fun create(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository,
            messageStorage: PushMessageRepository
        ): AccountMessageNotifier {
            // This is double-checked locking: the second check inside synchronized stops two
            // racing first callers from each building a notifier.
            return instance ?: synchronized(this) {
                instance ?: AccountMessageNotifier(pushNotificationsIntegration, ymAccountManagerIntegration, messageStorage)
                    .also { instance = it }
            }
        }
    }
}
