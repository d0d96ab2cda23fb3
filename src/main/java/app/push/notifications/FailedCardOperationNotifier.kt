/*
 * Turns a failed card operation push message into a notification on the per-account "transactions"
 * channel. It is dropped when the account is not stored locally. The message type drives two
 * parallel choices: buildIntent picks the screen the tap opens, and buildText picks the localized
 * text and fills in the formatted amounts. Both throw IllegalArgumentException for any type they
 * do not list, and that exception escapes send. The tap intent is wrapped by
 * PushNotifier.IntentFactory, and the notification is shown under a tag taken from the message.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent
import account2.AccountRepository
import androidx.core.app.NotificationCompat
import app.datetime.format.CurrencyFormatter
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.FailedCardOperationMessage
import ru.quasano.money.push_notifications.messages.model.Message

/**
 * Shows notifications about failed card operations.
 *
 */
internal class FailedCardOperationNotifier private constructor(
    private val pushNotificationsIntegration: WalletNavigator,
    private val ymAccountManagerIntegration: AccountRepository
) : PushNotifier<FailedCardOperationMessage>() {
    /**
     * A lazily created singleton using double-checked locking. Only the first caller's navigator
     * and repository are kept, and arguments passed on later calls are ignored.
     */
    companion object Factory {
        /**
         * Volatile makes the lock-free first read see a fully constructed instance once another
         * thread has published it.
         */
        @Volatile
        private var instance: FailedCardOperationNotifier? = null

        fun getOrCreate(pushNotificationsIntegration: WalletNavigator, ymAccountManagerIntegration: AccountRepository) =
            instance ?: synchronized(this) {
                // Checked again inside the lock so two threads racing past the first null check
                // cannot create two instances.
                instance ?: FailedCardOperationNotifier(pushNotificationsIntegration, ymAccountManagerIntegration)
                    .also {
                        instance = it
                    }
            }
    }

    private val amountFormatter: CurrencyFormatter = CurrencyFormatter()
    /**
     * Maps the message type to a destination intent from the navigator. The PIN and card-limit
     * types open card details for message.cardId, NOT_ENOUGH_MONEY opens support, and all
     * restriction and amount-limit types open home.
     */
    private fun buildIntent(context: Context, message: FailedCardOperationMessage): Intent {
        val intent: Intent = when (message.type) {
            Message.Type.INCORRECT_PIN_LESS_THEN_THREE, Message.Type.INCORRECT_PIN_GREATER_THEN_THREE,
            Message.Type.FORBIDDEN_BY_CARD_LIMITS -> pushNotificationsIntegration.createCardDetailsIntent(context, message.cardId)
            Message.Type.NOT_ENOUGH_MONEY -> pushNotificationsIntegration.createSupportIntent(context)
            Message.Type.FOREIGN_PAY_FORBIDDEN,
            Message.Type.LOTTERIES_PAY_FORBIDDEN,
            Message.Type.QUASI_CASH_FORBIDDEN,
            Message.Type.AMOUNT_LIMIT_OTHER,
            Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_ANONYMOUS,
            Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_LIGHT,
            Message.Type.AMOUNT_LIMIT_WITHDRAWAL_INSTANT_ANONYMOUS_LIGHT,
            Message.Type.AMOUNT_LIMIT_C2C_INSTANT_LIGHT,
            Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_FULL,
            Message.Type.AMOUNT_LIMIT_WITHDRAWAL_C2C_INSTANT_FULL -> pushNotificationsIntegration.createHomeIntent(context)
            else -> throw IllegalArgumentException(
                "Type " + message.type + " is illegal for failed card operation message"
            )
        }
        // Assignment replaces any flags the navigator set. NEW_TASK is required because the
        // activity is launched from outside an Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * Builds the notification body in two steps: first it formats the amount and account sum, then
     * it selects the string resource for the type and passes the arguments that resource expects.
     */
    private fun buildText(context: Context, message: FailedCardOperationMessage): String {
        // A null amount becomes an empty string rather than being skipped, so the format arguments
        // keep their positions in the resource.
        val amount: CharSequence = message.amount?.let { amount ->
            amountFormatter.formatFractional(amount, YmCurrency(message.currency.alphaCode), 2)
        } ?: ""
        // The account sum's currency comes from accountCurrency when present and otherwise falls
        // back to accountSumCurrency. Both values use two fraction digits.
        val sum = message.accountSum?.let { sum ->
            amountFormatter.formatFractional(
                sum,
                YmCurrency(message.accountCurrency?.alphaCode ?: message.accountSumCurrency.alphaCode),
                2
            )
        } ?: ""
        // This must accept the same set of types as buildIntent. In send, buildIntent runs first,
        // so an unknown type fails there before this is reached.
        return when (message.type) {
            Message.Type.INCORRECT_PIN_LESS_THEN_THREE -> context.getString(
                StringResources.notifier_text_incorrect_pin_less_then_three,
                message.merchantName
            )
            Message.Type.INCORRECT_PIN_GREATER_THEN_THREE -> context.getString(
                StringResources.notifier_text_incorrect_pin_greater_then_three
            )
            Message.Type.FORBIDDEN_BY_CARD_LIMITS -> context.getString(
                StringResources.notifier_text_forbidden_by_card_limits, amount, message.merchantName
            )
            // The only case that uses the account sum, passed ahead of the operation amount and
            // the merchant name.
            Message.Type.NOT_ENOUGH_MONEY -> context.getString(
                StringResources.notifier_text_not_enough_money, sum, amount, message.merchantName
            )
            Message.Type.FOREIGN_PAY_FORBIDDEN -> context.getString(
                StringResources.notifier_text_foreign_pay_forbidden, message.merchantName
            )
            Message.Type.LOTTERIES_PAY_FORBIDDEN -> context.getString(
                StringResources.notifier_text_lotteries_pay_forbidden, message.merchantName
            )
            Message.Type.QUASI_CASH_FORBIDDEN -> context.getString(
                StringResources.notifier_text_quasi_cash_forbidden, message.merchantName
            )
            Message.Type.AMOUNT_LIMIT_OTHER -> context.getString(
                StringResources.notifier_text_amount_limit_other, amount, message.merchantName
            )
            // The amount-limit cases pass the formatted amount and message.limit, not the merchant
            // name.
            Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_ANONYMOUS -> context.getString(
                StringResources.notifier_text_amount_limit_payment_instant_anonymous,
                amount,
                message.limit
            )
            Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_LIGHT -> context.getString(
                StringResources.notifier_text_amount_limit_payment_instant_light,
                amount,
                message.limit
            )
            Message.Type.AMOUNT_LIMIT_WITHDRAWAL_INSTANT_ANONYMOUS_LIGHT -> context.getString(
                StringResources.notifier_text_amount_limit_withdrawal_instant_anonymous_light,
                amount,
                message.limit
            )
            Message.Type.AMOUNT_LIMIT_C2C_INSTANT_LIGHT -> context.getString(
                StringResources.notifier_text_amount_limit_c2c_instant_light,
                amount,
                message.limit
            )
            Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_FULL -> context.getString(
                StringResources.notifier_text_amount_limit_payment_instant_full,
                amount,
                message.limit
            )
            Message.Type.AMOUNT_LIMIT_WITHDRAWAL_C2C_INSTANT_FULL -> context.getString(
                StringResources.notifier_text_amount_limit_withdrawal_c2c_instant_full,
                amount,
                message.limit
            )
            else -> throw IllegalArgumentException(
                "Type " + message.type + " is illegal for failed card operation message"
            )
        }
    }

    override fun send(context: Context, message: FailedCardOperationMessage, id: Int) {
        // Returns silently, showing nothing, when the repository has no encrypted account for
        // message.account.
        if (ymAccountManagerIntegration.getEncryptedAccount(message.account) == null) return
        val notificationTag = DismissNotificationService.buildNotificationTag(message)
        // The request code is message.hashCode(), so messages with different hashes get separate
        // PendingIntents instead of overwriting each other's extras.
        val intent = PushNotifier.IntentFactory.getActivityPendingIntent(
            context,
            PushNotifier.IntentFactory.wrapContentIntent(
                context, message.account,
                notificationTag, id, buildIntent(context, message)
            ),
            message.hashCode()
        )
        val text = buildText(context, message)
        val notification = NotificationHelper.createNotificationBuilder(
            context,
            AppChannels.buildChannelId("transactions", message.account)
        )
            .setContentTitle(context.getString(StringResources.notifier_title_failed_card_operation))
            .setContentText(text)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .build()
        // Tag and id together identify the notification, so a later message with the same tag and
        // id replaces this one.
        NotificationHelper.showNotification(context, notificationTag, id, notification)
    }
}
