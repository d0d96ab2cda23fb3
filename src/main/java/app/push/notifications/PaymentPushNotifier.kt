/*
 * Builds the notification for an SBP deposition message. The tap opens the operation's details
 * screen with a "push" referrer. The text fills a string template with the formatted amount,
 * account, sender bank and operation time, and it also serves as the expanded big text. The
 * instance is a lazily created singleton, and notifications are shown on the "general" channel.
 * Each one is keyed by a tag from DismissNotificationService and message.hashCode().
 */
package app.push.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import datetime.DateTime
import app.datetime.format.CurrencyFormatter
import app.datetime.format.DateFormatter
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.SbpMe2meDepositionNotificationMessage
import java.math.BigDecimal

class PaymentPushNotifier private constructor(private val integration: WalletNavigator) :
    PushNotifier<SbpMe2meDepositionNotificationMessage>() {

    companion object Factory {
        @Volatile
        private var instance: PaymentPushNotifier? = null

        fun getInstance(pushNotificationsIntegration: WalletNavigator): PaymentPushNotifier {
            return instance ?: synchronized(this) {
                instance
                    ?: PaymentPushNotifier(pushNotificationsIntegration).also {
                        instance = it
                    }
            }
        }
    }

    /**
     * TextUtils.expandTemplate fills the ^1 to ^4 placeholders in argument order: amount, account,
     * sender bank, date and time.
     */
    private fun formatMessageText(context: Context, message: SbpMe2meDepositionNotificationMessage): String {
        val amountString = formatAmount(message.amount, message.currency)

        val dateTime = DateTime.from(message.sbpOperationDateTimeIso)
        val dateTimeString = formatDateTime(dateTime)

        val formatted: CharSequence = TextUtils.expandTemplate(
            context.getString(StringResources.sbpDepositionText),
            amountString,
            message.account,
            message.sbpSenderBank,
            dateTimeString
        )
        return formatted.toString()
    }

    private fun createIntent(context: Context, operationId: String): Intent {
        val intent: Intent = integration.createDetailsResultActivityIntent(
            context, operationId,
            ReferrerInfo("push")
        )
        // setFlags replaces whatever flags the navigator's intent carried with NEW_TASK alone. The
        // intent starts from a notification, so it needs a new task.
        return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun formatAmount(amount: BigDecimal, currency: Currency): CharSequence {
        // A currency without an alpha code is formatted as RUB.
        val ymCurrency = YmCurrency(currency.alphaCode ?: "RUB")
        // Two fraction digits are requested even for whole amounts, unlike the SBP payment
        // confirmation notifier.
        val fractionDigits = 2
        return CurrencyFormatter().formatFractional(amount, ymCurrency, fractionDigits)
    }

    private fun formatDateTime(dateTime: DateTime): String {
        // Gives zero-padded day.month.year followed by 24-hour hour:minute.
        val pattern = "dd.MM.yyyy HH:mm"
        return DateFormatter.format(dateTime, pattern)
    }

    override fun send(context: Context, message: SbpMe2meDepositionNotificationMessage, id: Int) {
        // The request code is derived from the operation id, so each operation gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT only replaces extras for the same operation.
        // FLAG_IMMUTABLE is required when targeting API 31+.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            message.operationId.hashCode(),
            createIntent(context, message.operationId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Formatted once and reused, so the collapsed text and the BigTextStyle body always match.
        val contentText = formatMessageText(context, message)
        val notification: Notification =
            NotificationHelper.createNotificationBuilder(context, "general")
                .setContentTitle(context.getString(StringResources.sbpDepositionTitle))
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        app.resources.R.drawable.ic_notification_big
                    )
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                .build()
        // The same tag and id pair is needed to update or cancel this notification later.
        val tag = DismissNotificationService.buildNotificationTag(message)
        NotificationHelper.showNotification(context, tag, message.hashCode(), notification)
    }
}
