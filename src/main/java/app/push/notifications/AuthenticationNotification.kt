/*
 * Shows a notification asking the user to confirm or deny a sign-in request from an
 * AuthenticationMessage, but only when the repository returns an account that has account info.
 * send builds three PendingIntents from one base request code: a dismiss-service intent used by
 * both the deny button and swipe-away, an activity intent for the confirm button, and an activity
 * intent for tapping the body. It then posts the notification, passes the message to the navigator
 * and tracks an analytics event. One shared instance comes from getInstance, and the first call
 * fixes its dependencies.
 */
package app.push.notifications

import account2.AccountRepository
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import analytics4.AnalyticsListener
import analytics4.trackEvent
import androidx.core.app.NotificationCompat
import app.events.CoreStrings
import app.push.integration.WalletNavigator
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.ValueSupplier
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage

class AuthenticationNotification private constructor(
    private val pushNotificationsIntegration: WalletNavigator,
    private val ymAccountManagerIntegration: AccountRepository,
    private val analyticsSender: AnalyticsListener
) : PushNotifier<AuthenticationMessage>() {
    override fun send(context: Context, message: AuthenticationMessage, id: Int) {
        val account = ymAccountManagerIntegration.getEncryptedAccount(message.account)
        // Both checks must pass. Otherwise nothing is shown, the navigator is not called and no
        // event is tracked.
        if (account != null && account.accountInfo != null) {
            // Equal messages give the same base code, so a repeated message maps to the same
            // PendingIntent slots. Example: a hash of 41 gives 41 for the deny and body intents
            // and 42 for confirm. At Int.MAX_VALUE the +1 wraps to Int.MIN_VALUE.
            val requestCode = message.hashCode()
            val notificationTag = DismissNotificationService.buildNotificationTag(message)
            // This is a service PendingIntent, so sharing requestCode with the body's activity
            // PendingIntent does not make the two collide.
            val denyActionPendingIntent = buildCancelPendingIntent(
                context,
                message.account,
                notificationTag,
                id,
                requestCode
            )
            val denyAction: NotificationCompat.Action = NotificationCompat.Action(
                0,
                context.getString(CoreStrings.deny),
                denyActionPendingIntent
            )
            // The +1 keeps this activity PendingIntent apart from the body's, which is also an
            // activity PendingIntent. With the same code and equal wrapped intents, the system
            // would return one PendingIntent for both.
            val confirmActionPendingIntent = buildPendingIntent(
                context, { createConfirmIntent(context, message) },
                message, notificationTag, id, requestCode + 1
            )
            val confirmAction: NotificationCompat.Action = NotificationCompat.Action(
                0,
                context.getString(app.resources.R.string.action_notification_confirm),
                confirmActionPendingIntent
            )
            // Tapping the body opens the intent from createDenyIntent, which asks the navigator
            // for createAuthConfirmIntent with "manual".
            val contentPendingIntent = buildPendingIntent(
                context, { createDenyIntent(context, message) },
                message, notificationTag, id, requestCode
            )
            // The deny PendingIntent is also the delete intent, so swiping the notification away
            // runs the same dismiss service as pressing deny. Actions appear in the order added:
            // confirm, then deny.
            val notification: Notification = NotificationHelper.createNotificationBuilder(context, "general")
                .setContentTitle(message.title)
                .setContentText(message.message)
                .setContentIntent(contentPendingIntent)
                .setDeleteIntent(denyActionPendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message.message))
                .addAction(confirmAction)
                .addAction(denyAction)
                .build()
            NotificationHelper.showNotification(context, notificationTag, id, notification)
            pushNotificationsIntegration.handleAuthMessage(message)
            analyticsSender.trackEvent("receivedPushAuthorization")
        }
    }

    private fun createConfirmIntent(context: Context, message: AuthenticationMessage): Intent {
        return pushNotificationsIntegration.createAuthMessageIntent(
            context,
            message,
            "manual"
        )
    }

    private fun createDenyIntent(context: Context, message: AuthenticationMessage): Intent {
        return pushNotificationsIntegration.createAuthConfirmIntent(
            context,
            message,
            "manual"
        )
    }

    companion object {
        private var instance: AuthenticationNotification? = null

        private fun buildPendingIntent(
            context: Context,
            intentSupplier: ValueSupplier<Intent>,
            message: AuthenticationMessage,
            notificationTag: String,
            id: Int,
            requestCode: Int
        ): PendingIntent {
            // The supplier is called here, once per PendingIntent. clearTop replaces the flags on
            // its intent before the intent is wrapped with the account, tag and id.
            val intent = clearTop(intentSupplier.get())
            return PushNotifier.IntentFactory.getActivityPendingIntent(
                context,
                PushNotifier.IntentFactory.wrapContentIntent(context, message.account, notificationTag, id, intent),
                requestCode
            )
        }

        private fun buildCancelPendingIntent(
            context: Context,
            accountId: String,
            notificationTag: String,
            id: Int,
            requestCode: Int
        ): PendingIntent {
            return PushNotifier.IntentFactory.getServicePendingIntent(
                context,
                PushNotifier.IntentFactory.createDismissIntent(context, accountId, notificationTag, id),
                requestCode
            )
        }

        private fun clearTop(intent: Intent): Intent {
            // setFlags overwrites any flags the navigator put on the intent and returns that same
            // intent object.
            return intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        /**
         * Synchronized, so concurrent first calls create only one instance. Once it exists, the
         * arguments of later calls are ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository,
            analyticsSender: AnalyticsListener
        ): AuthenticationNotification {
            if (Companion.instance == null) {
                Companion.instance =
                    AuthenticationNotification(pushNotificationsIntegration, ymAccountManagerIntegration, analyticsSender)
            }
            return Companion.instance!!
        }
    }
}
