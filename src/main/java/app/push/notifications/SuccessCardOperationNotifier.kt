/*
 * Turns a successful card operation push into a system notification. send first checks that the
 * account manager has an encrypted form of the account, and if it has none, it deletes the stored
 * messages for that account and stops. Otherwise it builds the text from the message type and its
 * amounts, wires content and delete pending intents that carry the account, tag and id, and posts
 * the notification in the type's group. It then posts or cancels a group summary, depending on how
 * many stored messages the account has for that type. The factory shares a single instance.
 */
package app.push.notifications

import account2.AccountRepository
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.datetime.format.CurrencyFormatter
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.Message
import ru.quasano.money.push_notifications.messages.model.SuccessCardOperationMessage

internal class SuccessCardOperationNotifier private constructor(
    private val integration: WalletNavigator,
    private val accountManager: AccountRepository,
    private val messageStorage: PushMessageRepository
) : PushNotifier<SuccessCardOperationMessage>() {
    /**
     * One formatter is kept per instance and reused for every amount in buildMessageText.
     */
    private val amountFormatter = CurrencyFormatter()

    override fun send(context: Context, message: SuccessCardOperationMessage, id: Int) {
        val account = message.account
        val encryptedAccount = accountManager.getEncryptedAccount(account)

        // With no encrypted account nothing is shown, and the account's stored messages are
        // removed instead.
        if (encryptedAccount == null) {
            messageStorage.deleteMessages(message.account)
            return
        }

        // The messages are read before anything is posted, and their count decides below whether a
        // group summary is shown.
        val messages = messageStorage.getMessages(message.account, message.type)

        val channelId = AppChannels.buildChannelId("transactions", message.account)
        val builder = NotificationHelper.createNotificationBuilder(context, channelId)
        val text = buildMessageText(context, message)

        val operationId = message.operationId
        val intent = createIntent(context, operationId)
        // The same tag goes to the posted notification, the dismiss intent and the wrapped content
        // intent, so dismissal handling can match this notification by tag and id.
        val tag = DismissNotificationService.buildNotificationTag(message)
        val intentFactory = PushNotifier
        val dismissIntent = intentFactory.createDismissIntent(context, message.account, tag, id)
        val wrappedIntent = intentFactory.wrapContentIntent(context, message.account, tag, id, intent)
        // The group key comes only from the type code, so notifications of one type share a group
        // across accounts.
        val group = message.type.code

        // The content and delete pending intents both use message.hashCode() as request code. One
        // opens the wrapped details intent, and the other starts the dismiss service.
        val notification = builder.setContentTitle(context.getString(StringResources.notification_title_success_card_operation))
            .setContentText(text)
            .setContentIntent(intentFactory.getActivityPendingIntent(context, wrappedIntent, message.hashCode()))
            .setDeleteIntent(intentFactory.getServicePendingIntent(context, dismissIntent, message.hashCode()))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setGroup(group)
            .build()

        NotificationHelper.showNotification(context, tag, id, notification)

        // The message type code doubles as the id of the group summary notification
        val groupId = group.toInt()
        // A summary is posted only when more than one stored message exists for this account and
        // type. With one or none, any earlier summary under the fixed tag and groupId is
        // cancelled.
        if (messages.size > 1) {
            val groupIntent = createGroupIntent(context)
            val wrappedGroupIntent = intentFactory.wrapGroupContentIntent(context, message.account, tag, id, groupIntent)
            // The builder from the single notification is reused, so the summary keeps its title,
            // text and delete intent. Only the style is reset to a BigTextStyle with no big text,
            // the content intent is pointed at the card issue screen and the summary flag is set.
            val groupNotification = builder.setStyle(NotificationCompat.BigTextStyle())
                .setGroup(group)
                .setContentIntent(intentFactory.getActivityPendingIntent(context, wrappedGroupIntent, message.hashCode()))
                .setGroupSummary(true)
                .build()
            NotificationHelper.showNotification(context, "success_card_operation_group_tag", groupId, groupNotification)
        } else {
            NotificationHelper.cancelNotification(context, "success_card_operation_group_tag", groupId)
        }
    }

    /**
     * Opens the operation details screen for operationId with a push referrer. NEW_TASK lets the
     * activity start from a notification rather than from an existing activity.
     */
    private fun createIntent(context: Context, operationId: String): Intent {
        return integration.createDetailsResultActivityIntent(
            context,
            operationId,
            ReferrerInfo("push")
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * CLEAR_TOP together with NEW_TASK brings an existing card issue screen forward and drops the
     * activities above it, rather than stacking another copy.
     */
    private fun createGroupIntent(context: Context): Intent {
        return integration.createCardIssueIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Each amount is formatted with two fraction digits in its own currency. A null amount or a
     * null formatter result becomes an empty string, so the template still receives that argument.
     */
    private fun buildMessageText(context: Context, message: SuccessCardOperationMessage): String {
        val amountStr = if (message.amount != null) {
            amountFormatter.formatFractional(message.amount, YmCurrency(message.currency.alphaCode), 2) ?: ""
        } else {
            ""
        }
        val accountSumStr = if (message.accountSum != null) {
            amountFormatter.formatFractional(
                message.accountSum,
                YmCurrency(message.accountCurrency.alphaCode),
                2
            ) ?: ""
        } else {
            ""
        }
        val paymentCommissionStr = if (message.paymentCommission != null) {
            amountFormatter.formatFractional(
                message.paymentCommission,
                YmCurrency(message.paymentCommissionCurrency.alphaCode),
                2
            ) ?: ""
        } else {
            ""
        }
        val remainingLimitStr = if (message.remainingLimit != null) {
            amountFormatter.formatFractional(
                message.remainingLimit,
                YmCurrency(message.remainingLimitCurrency.alphaCode),
                2
            ) ?: ""
        } else {
            ""
        }
        val amountWithCommissionStr = if (message.amountWithCommission != null) {
            amountFormatter.formatFractional(
                message.amountWithCommission,
                YmCurrency(message.amountWithCommissionCurrency.alphaCode),
                2
            ) ?: ""
        } else {
            ""
        }
        // The type picks the template and its arguments. For example, PAYMENT passes amount,
        // payment name and account sum, WITHDRAW_WITH_PART_COMMISSION adds commission and amount
        // with commission for five arguments, and REFUND_PAYMENT passes only amount and name. Any
        // other type throws IllegalArgumentException, which send does not catch.
        return when(message.type) {
            Message.Type.PAYMENT -> context.getString(StringResources.push_message_success_card_operation_payment, amountStr, message.paymentName, accountSumStr)
            Message.Type.QUASI_CASH -> context.getString(StringResources.push_message_success_card_operation_quasi_cash, amountStr, message.paymentName, paymentCommissionStr, accountSumStr)
            Message.Type.WITHDRAW -> context.getString(StringResources.push_message_success_card_operation_withdraw, amountStr, message.paymentName, paymentCommissionStr, accountSumStr)
            Message.Type.WITHDRAW_WITHOUT_COMMISSION -> context.getString(StringResources.push_message_success_card_operation_withdraw_without_commission, amountStr, message.paymentName, remainingLimitStr, accountSumStr)
            Message.Type.WITHDRAW_WITH_PART_COMMISSION -> context.getString(StringResources.push_message_success_card_operation_withdraw_with_part_commission, amountStr, message.paymentName, paymentCommissionStr, amountWithCommissionStr, accountSumStr)
            Message.Type.REFUND_PAYMENT -> context.getString(StringResources.push_message_success_card_operation_refund_payment, amountStr, message.paymentName)
            Message.Type.REFUND_WITHDRAW -> context.getString(StringResources.push_message_success_card_operation_refund_withdraw, amountStr, message.paymentName, accountSumStr)
            Message.Type.CANCEL_PAYMENT -> context.getString(StringResources.push_message_success_card_operation_cancel_payment, amountStr, message.paymentName, accountSumStr)
            Message.Type.CANCEL_WITHDRAW -> context.getString(StringResources.push_message_success_card_operation_cancel_withdraw, amountStr, message.paymentName, accountSumStr)
            else -> throw IllegalArgumentException("Type ${message.type} is illegal for success card operation message")
        }
    }

    companion object Factory {
        @Volatile
        private var instance: SuccessCardOperationNotifier? = null

        @JvmStatic
        @Synchronized
        fun obtain(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository,
            messageStorage: PushMessageRepository
        ): SuccessCardOperationNotifier {
            // Double-checked singleton: the first call's dependencies are kept, and later calls
            // return that instance whatever they pass.
            return instance
                ?: synchronized(this) {
                instance
                    ?: SuccessCardOperationNotifier(
                        pushNotificationsIntegration,
                        ymAccountManagerIntegration, messageStorage
                    ).apply { instance = this }
            }
        }
    }
}
