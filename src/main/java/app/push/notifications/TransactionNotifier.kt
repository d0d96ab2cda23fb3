/*
 * Posts a notification for three kinds of PFM account messages: last-month stats, goals and
 * category stats. send returns early when no encrypted account is stored for the message's account
 * id. Otherwise it maps the message type to a text resource and builds a content intent to the
 * profile screen, wrapped in the trampoline. It then posts on the account's "transactions" channel
 * under a tag built from the message plus the given id. One shared instance is created lazily
 * through getOrCreate.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import account2.AccountRepository
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.AccountMessage
import ru.quasano.money.push_notifications.messages.model.PfmCategoriesStatsMessage
import ru.quasano.money.push_notifications.messages.model.PfmGoalsMessage
import ru.quasano.money.push_notifications.messages.model.PfmLastMonthStatsMessage

class TransactionNotifier private constructor(
    private val integration: WalletNavigator,
    private val accountManager: AccountRepository
) : PushNotifier<AccountMessage>() {

    private fun getTypeLabel(context: Context, message: AccountMessage): String {
        // Only these three subclasses have text. Any other AccountMessage throws
        // NoWhenBranchMatchedException out of send, after the account check and before anything is
        // posted.
        val stringId = when (message) {
            is PfmLastMonthStatsMessage -> StringResources.pfm_last_month_stats_text
            is PfmGoalsMessage -> StringResources.pfm_goals_text
            is PfmCategoriesStatsMessage -> StringResources.pfm_categories_stats_text
            else -> throw NoWhenBranchMatchedException()
        }
        return context.getString(stringId)
    }

    /**
     * Every message type opens the profile screen. The request code is message.hashCode(), so
     * equal messages share and update one PendingIntent.
     */
    private fun createContentIntent(context: Context, message: AccountMessage, tag: String, id: Int): PendingIntent {
        val intent = integration.createProfileIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return IntentFactory.getActivityPendingIntent(
            context,
            IntentFactory.wrapContentIntent(context, message.account, tag, id, intent),
            message.hashCode()
        )
    }

    override fun send(context: Context, message: AccountMessage, id: Int) {
        // The check uses getAccountId(), while the channel id and the trampoline extras use
        // message.account.
        if (accountManager.getEncryptedAccount(message.getAccountId()) == null) {
            return
        }
        // The same tag goes into the trampoline extras and into showNotification, so both refer to
        // the same notification.
        val tag = DismissNotificationService.buildNotificationTag(message)
        // The label is resolved before the builder is created, so an unsupported type throws
        // before any notification work starts.
        val notificationText = getTypeLabel(context, message)
        // The channel id is built per account, so each account has its own "transactions" channel.
        val notification = NotificationHelper.createNotificationBuilder(
            context,
            AppChannels.buildChannelId("transactions", message.account)
        )
            .setContentTitle(context.getString(StringResources.notification_title))
            .setContentText(notificationText)
            .setContentIntent(createContentIntent(context, message, tag, id))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .build()
        NotificationHelper.showNotification(context, tag, id, notification)
    }

    companion object {
        @Volatile
        private var instance: TransactionNotifier? = null

        fun getOrCreate(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository
        ): TransactionNotifier {
            // The first caller's dependencies are kept; arguments from later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: TransactionNotifier(pushNotificationsIntegration, ymAccountManagerIntegration)
                    .also { instance = it }
            }
        }
    }
}
