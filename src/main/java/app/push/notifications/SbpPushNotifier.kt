/*
 * Builds the notification for an SBP payment confirmation request. The tap opens the navigator's
 * payment screen, prefilled with recipient bank id, sum, currency code, request id and token flag.
 * The text names the formatted sum and recipient bank. The instance is a lazily created singleton
 * with one shared CurrencyFormatter, and notifications are keyed by a DismissNotificationService
 * tag and message.hashCode().
 */
package app.push.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.datetime.format.CurrencyFormatter
import extensions.isWholeNumber
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.model.SbpMe2mePaymentConfirmMessage
import java.math.BigDecimal

class SbpPushNotifier private constructor(private val integration: WalletNavigator) :
    PushNotifier<SbpMe2mePaymentConfirmMessage>() {

    companion object Factory {
        @Volatile
        private var instance: SbpPushNotifier? = null

        fun getInstance(pushNotificationsIntegration: WalletNavigator): SbpPushNotifier {
            return instance ?: synchronized(this) {
                instance
                    ?: SbpPushNotifier(pushNotificationsIntegration).also {
                        instance = it
                    }
            }
        }
    }

    /**
     * One formatter is created per instance and reused for every send.
     */
    private val formatter: CurrencyFormatter = CurrencyFormatter()


    private fun formatMessageText(context: Context, message: SbpMe2mePaymentConfirmMessage): String {
        return context.getString(
            StringResources.sbpPaymentConfirmText,
            formatAmount(message.sbpOperationSum, message.sbpOperationCurrency.alphaCode),
            message.sbpRecipientBank
        )
    }


    private fun formatAmount(amount: BigDecimal, currencyCode: String): CharSequence {
        val currency = YmCurrency(currencyCode)
        // When isWholeNumber holds, the amount is formatted with no fraction digits; otherwise it
        // gets two.
        val fractionDigits = getFractionDigits(amount)
        return formatter.formatFractional(amount, currency, fractionDigits)
    }

    private fun getFractionDigits(amount: BigDecimal): Int {
        return if (amount.isWholeNumber()) 0 else 2
    }

    /**
     * tokenRequired must be set on every message handled here. The !! throws NullPointerException
     * before any notification is built.
     */
    override fun send(context: Context, message: SbpMe2mePaymentConfirmMessage, id: Int) {
        // The request code matches the notification id, so each message keeps its own PendingIntent;
        // FLAG_UPDATE_CURRENT keeps the latest extras. The payment intent carries bank id,
        // sum, currency, request id and token flag.
        val pendingIntent = PendingIntent.getActivity(
            context, message.hashCode(), integration.createPaymentIntent(context,
                message.sbpRecipientBankId, message.sbpOperationSum,
                message.sbpOperationCurrency.alphaCode,
                message.requestId, message.tokenRequired!!
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = context.getString(StringResources.sbpPaymentConfirmTitle)
        val contentText = formatMessageText(context, message)

        val notification: Notification =
            NotificationHelper.createNotificationBuilder(context, "general")
                .setContentTitle(title)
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
