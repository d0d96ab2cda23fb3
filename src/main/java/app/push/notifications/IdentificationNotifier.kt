/*
 * Handles an identification-result push. It decides success only from status SUCCESS and writes
 * the result into the stored account info. It then shows a notification on the "general" channel
 * whose tap opens home on success or top-up on failure. The account number serves as the wrap
 * argument, the notification tag and part of the PendingIntent request code.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import account2.AccountRepository
import androidx.core.app.NotificationCompat
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.IdentificationMessage
import ru.quasano.money.push_notifications.messages.model.IdentificationMessageStatus

/**
 * Shows notifications about the identification result and updates the stored account status.
 *
 */
internal class IdentificationNotifier private constructor(
    private val pushNotificationsIntegration: WalletNavigator,
    private val ymAccountManagerIntegration: AccountRepository
) : PushNotifier<IdentificationMessage>() {
    /**
     * The same double-checked singleton as the other notifiers: the first caller's dependencies
     * are kept and later arguments are ignored.
     */
    companion object Factory {
        private val TAG: String = IdentificationNotifier::class.java.simpleName

        @Volatile
        private var instance: IdentificationNotifier? = null

        fun getOrCreate(pushNotificationsIntegration: WalletNavigator, ymAccountManagerIntegration: AccountRepository) =
            instance ?: synchronized(this) {
                instance ?: IdentificationNotifier(pushNotificationsIntegration, ymAccountManagerIntegration)
                    .also {
                        instance = it
                    }
            }
    }

    /**
     * Does nothing if the account is not stored. Otherwise it clears
     * awaitingIdentificationConfirmation and sets the status to NAMED on success or ANONYMOUS
     * otherwise, then passes the copy to updateAccountInfo.
     */
    private fun updateAccountStatus(
        message: IdentificationMessage,
        successfulIdentification: Boolean
    ) {
        val accountInfo: AccountInfo = ymAccountManagerIntegration
            .getEncryptedAccount(message.account)
            ?.accountInfo
            ?: return
        val accountInfoUpdated: AccountInfo = accountInfo.copy(awaitingIdentificationConfirmation = false)
            .copy(
                accountStatus = if (successfulIdentification) AccountStatus.NAMED else AccountStatus.ANONYMOUS
            )
        ymAccountManagerIntegration.updateAccountInfo(accountInfoUpdated, false)
    }

    override fun send(context: Context, message: IdentificationMessage, id: Int) {
        // Any status other than SUCCESS, including an unrecognized one, is treated as a failed
        // identification.
        val successfulIdentification: Boolean = message.getStatus() == IdentificationMessageStatus.SUCCESS
        val (messageTitle: Int, messageText: Int, intent: Intent) = if (successfulIdentification) {
            Triple(
                StringResources.notifier_title_identification_success,
                StringResources.notifier_text_identification_success,
                pushNotificationsIntegration.createHomeIntent(context)
            )
        } else {
            Triple(
                StringResources.notifier_title_identification_failure,
                StringResources.notifier_text_identification_failure,
                pushNotificationsIntegration.createTopUpIntent(context)
            )
        }
        // The stored status changes before the notification is built, so it is updated even if
        // showing the notification later fails.
        updateAccountStatus(message, successfulIdentification)
        // Overwrites any flags set by the navigator. NEW_TASK is needed to launch from a
        // non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val accountNumber: String = message.account
        // The request code is id plus the account's hashCode. Int addition wraps silently on
        // overflow, so a large hash still yields a valid code.
        val contentIntent: PendingIntent = PushNotifier.IntentFactory.getActivityPendingIntent(
            context,
            PushNotifier.IntentFactory.wrapContentIntent(context, accountNumber, accountNumber, id, intent),
            id + message.account.hashCode()
        )
        val text: String = context.getString(messageText)

        val notification = NotificationHelper.createNotificationBuilder(
            context,
            "general"
        )
            .setContentTitle(context.getString(messageTitle))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentIntent)
            .build()
        // Tagged by account number, so a later identification message for the same account with
        // the same id replaces this notification.
        NotificationHelper.showNotification(context, message.account, id, notification)
    }
}
