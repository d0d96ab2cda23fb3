/*
 * Posts a payment reminder notification that opens the operation's details screen, but only for an
 * account the repository returns. send builds the details intent, wraps it with the account, tag
 * and id into an activity pending intent, and shows the result on the account's tips channel. One
 * shared instance lives in the companion and is created lazily under a lock.
 */
package app.push.notifications

import account2.AccountRepository
import android.content.Context
import android.content.Intent
import app.push.R
import app.push.integration.WalletNavigator
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.ReminderMessage

class PaymentReminderNotifier
/**
 * Private, so instances come only from getOrCreate.
 */
private constructor(
    private val pushNotificationsIntegration: WalletNavigator,
    private val ymAccountManagerIntegration: AccountRepository
) : PushNotifier<ReminderMessage>() {

    override fun send(context: Context, message: ReminderMessage, id: Int) {
        // A reminder whose account gets null from getEncryptedAccount is dropped without any
        // notification.
        val shouldShow = ymAccountManagerIntegration.getEncryptedAccount(message.account) != null
        if (!shouldShow) return

        // The same tag goes into the wrapped content intent and into showNotification, tying both
        // to one notification.
        val tag = DismissNotificationService.buildNotificationTag(message)
        // setFlags replaces any flags the navigator set with NEW_TASK alone. The referrer and the
        // extra map mark the screen as opened from this push.
        val intent = pushNotificationsIntegration.createDetailsResultActivityIntent(
            context,
            message.operationId,
            ReferrerInfo("pushPaymentReminder"),
            false,
            mapOf("bi_appPaymentViaPush" to "true")
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The request code is message.hashCode(), so equal messages share a request code while
        // different ones get their own.
        val mainIntent = PushNotifier.IntentFactory.getActivityPendingIntent(
            context,
            PushNotifier.IntentFactory.wrapContentIntent(context, message.account, tag, id, intent),
            message.hashCode()
        )

        val builder = NotificationHelper.createNotificationBuilder(context, AppChannels.buildChannelId("tips", message.account))
        // Falls back to the resource title when the message carries none.
        val title = message.title ?: context.getString(R.string.payment_reminder_push_notification_title)
        val notification = builder
            .setContentTitle(title)
            .setContentText(message.message)
            .setContentIntent(mainIntent)
            .build()
        NotificationHelper.showNotification(context, tag, id, notification)
    }


    companion object {

        /**
         * Volatile, so an instance written inside the lock is visible to threads reading it
         * outside.
         */
        @Volatile
        private var instance: PaymentReminderNotifier? = null

        /**
         * The arguments are used only when no instance exists yet. Later calls return the stored
         * notifier and ignore what they are given.
         */
        fun getOrCreate(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository
        ): PaymentReminderNotifier {
            // The second null check inside synchronized stops two racing callers from both
            // creating an instance.
            return instance ?: synchronized(this) {
                instance ?: PaymentReminderNotifier(pushNotificationsIntegration, ymAccountManagerIntegration)
                    .also { instance = it }
            }
        }

    }

}
