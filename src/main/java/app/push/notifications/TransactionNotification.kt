/*
 * Shows a notification for an AbstractSbpMessage, using incoming wording for SbpDepositionMessage
 * and outgoing wording for SbpOutgoingMessage. It does nothing when the repository has no account
 * for message.accountId. Both subtypes share the amount formatting, the per-account transactions
 * channel and a body tap that opens the operation details through the navigator. They differ in
 * the title resource and in the template and arguments of the body text. The comment for the
 * recipient is added to the body only when it contains non-whitespace text. One shared instance
 * comes from Factory.getInstance.
 */
package app.push.notifications

import account2.AccountRepository
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.datetime.format.CurrencyFormatter
import app.datetime.format.DateFormatter
import app.push.integration.WalletNavigator
import extensions.isWholeNumber
import datetime.DateTime
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.AbstractSbpMessage
import ru.quasano.money.push_notifications.messages.model.SbpDepositionMessage
import ru.quasano.money.push_notifications.messages.model.SbpOutgoingMessage
import java.math.BigDecimal

class TransactionNotification private constructor(
    private val pushNotificationsIntegration: WalletNavigator,
    private val ymAccountManagerIntegration: AccountRepository
): PushNotifier<AbstractSbpMessage>() {

    /**
     * One formatter per instance, shared by every send call on the singleton.
     */
    private val moneyFormatter = CurrencyFormatter()

    override fun send(context: Context, message: AbstractSbpMessage, id: Int) {
        if (ymAccountManagerIntegration.getEncryptedAccount(message.accountId) == null){
            return
        }
        val notificationTag = DismissNotificationService.buildNotificationTag(message)
        val channelId = AppChannels.buildChannelId("transactions",  message.account)
        // buildContentText runs twice, once for the collapsed text and once for the expanded big
        // text, so both show the same string.
        val notification = NotificationHelper.createNotificationBuilder(context, channelId)
            .setContentTitle(buildTitle(context, message))
            .setContentText(buildContentText(context, message))
            .setContentIntent(buildContentIntent(context, message, notificationTag, id))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, app.resources.R.drawable.ic_notification_big))
            .setStyle(NotificationCompat.BigTextStyle().bigText(buildContentText(context, message)))
            .build()
        NotificationHelper.showNotification(context, notificationTag, id, notification)
    }

    private fun buildContentText(
        context: Context,
        message: AbstractSbpMessage
    ): String {
        val dateTime = DateTime.from(message.sbpOperationDateTimeIso)
        val date = DateFormatter.format(dateTime, DateFormatter.dayMonthShort)
        val time = DateFormatter.format(dateTime, DateFormatter.timeFormat).trim()
        // The when has no else branch, so a new subtype of AbstractSbpMessage needs a branch here
        // and in buildTitle. Each template has its own argument order. Incoming fills ^1 to ^7
        // with account, sender, comment, date, time, sender phone and sender bank. Outgoing fills
        // them with recipient, recipient phone, recipient bank, comment, date, time and account.
        return when (message) {
            is SbpDepositionMessage -> TextUtils.expandTemplate(
                context.getString(app.resources.R.string.incoming_sbp_message_template),
                message.account,
                message.getSbpSender(),
                formatComment(message),
                date,
                time,
                message.getSbpSenderPhoneNumber(),
                message.getSbpSenderBank()
            )
            is SbpOutgoingMessage -> TextUtils.expandTemplate(
                context.getString(app.resources.R.string.outgoing_sbp_message_template),
                message.sbpRecipient,
                message.sbpRecipientPhoneNumber,
                message.sbpRecipientBank,
                formatTransferComment(message, context),
                date,
                time,
                message.account
            )
        }.toString()
    }

    private fun buildContentIntent(
        context: Context,
        message: AbstractSbpMessage,
        notificationTag: String,
        id: Int
    ): PendingIntent {
        // setFlags replaces any flags from the navigator with NEW_TASK alone, which lets the
        // details activity start from the notification.
        val intent = pushNotificationsIntegration.createDetailsResultActivityIntent(
            context,
            message.operationId,
            ReferrerInfo("push")
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // message.hashCode() is the request code, so equal messages map to the same PendingIntent
        // slot.
        return PushNotifier.IntentFactory.getActivityPendingIntent(
            context,
            PushNotifier.IntentFactory.wrapContentIntent(
                context,
                message.account,
                notificationTag,
                id,
                intent
            ),
            message.hashCode()
        )
    }

    private fun buildTitle(context: Context, message: AbstractSbpMessage): String {
        val messageText = when (message) {
            is SbpDepositionMessage -> app.resources.R.string.incoming_sbp_title
            is SbpOutgoingMessage -> app.resources.R.string.outgoing_sbp_title
        }
        // Example: an amount of 200 is shown with no decimals, while 200.75 keeps two.
        val fractionDigits = getFractionDigits(message.amount)
        val money = moneyFormatter.formatFractional(
            message.amount,
            YmCurrency(message.currency.alphaCode),
            fractionDigits
        )
        return context.getString(messageText, money)
    }

    private fun getFractionDigits(amount: BigDecimal) =
        if (amount.isWholeNumber()) 0 else 2

    private fun formatComment(message: SbpDepositionMessage): String {
        val incomingComment = message.getSbpMessageForRecipient()
        // Whitespace-only text counts as empty, but the untrimmed text is what gets shown.
        // Example: "  " gives "", and "rent" gives ": rent".
        return if (incomingComment.trim().isNotEmpty()) {
            ": $incomingComment"
        } else {
            ""
        }
    }

    private fun formatTransferComment(
        message: SbpOutgoingMessage,
        context: Context
    ): String {
        val incomingComment = message.sbpMessageForRecipient
        return if (incomingComment.trim().isNotEmpty()) {
            // Unlike the incoming case, the outgoing comment is wrapped by a string resource
            // instead of a literal prefix. Empty or whitespace-only text leaves the template slot
            // blank.
            context.getString(app.resources.R.string.outgoing_sbp_comment_template, incomingComment)
        } else {
            ""
        }
    }

    companion object Factory {
        @Volatile
        private var instance: TransactionNotification? = null

        fun getInstance(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository
        ): TransactionNotification {
            // Double-checked locking. The @Volatile read skips the lock after creation, and the
            // inner check stops a second instance when two threads race. Later arguments are
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: TransactionNotification(pushNotificationsIntegration, ymAccountManagerIntegration)
                    .also { instance = it }
            }
        }
    }
}
