/*
 * Shows a notification for an SbpOutgoingShopPaymentsMessage and skips it when the repository has
 * no account for message.accountId. The title carries the net amount, formatted with zero or two
 * fraction digits. The body fills a string template with the recipient, bank, date, time and
 * account, and tapping it opens the operation's details screen through the navigator. The
 * notification goes to a per-account transactions channel under a tag built by
 * DismissNotificationService. One shared instance comes from Factory.getInstance.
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
import ru.quasano.money.push_notifications.messages.model.SbpOutgoingShopPaymentsMessage
import java.math.BigDecimal

class ReceivedMoneyNotification private constructor(
    private val pushNotificationsIntegration: WalletNavigator,
    private val ymAccountManagerIntegration: AccountRepository
): PushNotifier<SbpOutgoingShopPaymentsMessage>() {

    /**
     * One formatter per instance, so every send call on the singleton shares it.
     */
    private val moneyFormatter = CurrencyFormatter()

    override fun send(context: Context, message: SbpOutgoingShopPaymentsMessage, id: Int) {
        if (ymAccountManagerIntegration.getEncryptedAccount(message.accountId) == null){
            return
        }
        val notificationTag = DismissNotificationService.buildNotificationTag(message)
        val channelId = AppChannels.buildChannelId("transactions",  message.account)
        val notification = NotificationHelper.createNotificationBuilder(context, channelId)
            .setContentTitle(buildTitle(context, message))
            .setContentText(buildContentText(context, message))
            .setContentIntent(buildContentIntent(context, message, notificationTag, id))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, app.resources.R.drawable.ic_notification_big))
            .setStyle(NotificationCompat.BigTextStyle())
            .build()
        NotificationHelper.showNotification(context, notificationTag, id, notification)
    }

    private fun buildContentText(
        context: Context,
        message: SbpOutgoingShopPaymentsMessage
    ): String {
        val dateTime = DateTime.from(message.sbpOperationDateTimeIso)
        val date = DateFormatter.format(dateTime, DateFormatter.dayMonthShort)
        // trim strips any whitespace the time format leaves around the result before it goes into
        // the template.
        val time = DateFormatter.format(dateTime, DateFormatter.timeFormat).trim()
        // expandTemplate replaces ^1 to ^5 in the resource string with the recipient, the
        // recipient's bank, the date, the time and the account, in that order.
        return TextUtils.expandTemplate(
            context.getString(app.resources.R.string.receive_money_push_message_template),
            message.sbpRecipient,
            message.sbpRecipientBank,
            date,
            time,
            message.account
        ).toString()
    }

    private fun buildContentIntent(
        context: Context,
        message: SbpOutgoingShopPaymentsMessage,
        notificationTag: String,
        id: Int
    ): PendingIntent {
        // setFlags replaces any flags the navigator set with NEW_TASK alone, which lets the
        // activity start from outside an activity context.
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

    private fun buildTitle(context: Context, message: SbpOutgoingShopPaymentsMessage): String {
        val messageText = app.resources.R.string.receive_money_push_message_title
        // Whole amounts drop their decimals. Example: 1500 gives 0 digits, while 1500.5 gives 2
        // and is shown as 1500.50 in the currency's format.
        val fractionDigits = getFractionDigits(message.sbpRecipientNetSum)
        val money = moneyFormatter.formatFractional(
            message.sbpRecipientNetSum,
            YmCurrency(message.currency.alphaCode),
            fractionDigits
        )
        return context.getString(messageText, money)
    }

    private fun getFractionDigits(amount: BigDecimal) =
        if (amount.isWholeNumber()) 0 else 2

    companion object Factory {
        @Volatile
        private var instance: ReceivedMoneyNotification? = null

        fun getInstance(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository
        ): ReceivedMoneyNotification {
            // Double-checked locking. The @Volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from both creating one.
            // Arguments of later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: ReceivedMoneyNotification(pushNotificationsIntegration, ymAccountManagerIntegration)
                    .also { instance = it }
            }
        }
    }
}
