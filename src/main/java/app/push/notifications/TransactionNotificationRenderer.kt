/*
 * Posts notifications about card operations, covering the eight AbstractOperationMessage subtypes
 * matched in formatMessage. It only does this for accounts that AccountRepository still holds.
 * send builds a tap intent to the operation's details screen and wraps it with the account, tag
 * and id. It then takes the text from formatMessage, which dispatches on the subtype to one helper
 * per string resource. Each helper fills its resource positionally with formatAmount output plus
 * further sums from the shared CurrencyFormatter, so argument order must match each resource's
 * placeholders. A single instance comes from Factory.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import app.push.integration.WalletNavigator
import app.resources2.R
import app.datetime.format.CurrencyFormatter

import account2.AccountRepository

import java.math.BigDecimal

import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.AbstractOperationMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentWithFullSumAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentWithPartialAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawWithFullSumAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawWithPartialAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardExchangeRateDifferenceCreditMessage
import ru.quasano.money.push_notifications.messages.model.CardExchangeRateDifferenceDebitMessage

/**
 * Class responsible for showing notifications about card transactions.
 *
 */
internal class TransactionNotificationRenderer private constructor(
        private val pushIntegration: WalletNavigator,
        private val accountManagerIntegration: AccountRepository
) : PushNotifier<AbstractOperationMessage>() {

    /**
     * One formatter serves every helper and, since the renderer is a singleton, every send call.
     */
    private val amountFormatter = CurrencyFormatter()

    private fun formatMessage(context: Context, message: AbstractOperationMessage): CharSequence {
        // A when returned as a value must be exhaustive without an else, so a new subtype of
        // AbstractOperationMessage stops compilation here until it gets a branch. Each branch
        // hands a helper the message smart-cast to its subtype.
        return when (message) {
            is CardCurrencyPaymentMessage -> formatCashbackText(context, message)
            is CardCurrencyPaymentWithFullSumAutoExchangeMessage -> formatIncomeText(context, message)
            is CardCurrencyPaymentWithPartialAutoExchangeMessage -> formatExchangeText(context, message)
            is CardExchangeRateDifferenceCreditMessage -> formatPaymentText(context, message)
            is CardExchangeRateDifferenceDebitMessage -> formatRefundText(context, message)
            is CardCurrencyWithdrawMessage -> formatTransferText(context, message)
            is CardCurrencyWithdrawWithFullSumAutoExchangeMessage -> formatBalanceText(context, message)
            is CardCurrencyWithdrawWithPartialAutoExchangeMessage -> formatConversionText(context, message)
        }
    }
    
    /**
     * Formats the message's main amount in its own currency; every text helper passes this as its
     * first format argument.
     */
    private fun formatAmount(message: AbstractOperationMessage): CharSequence {
        return amountFormatter.formatFractional(
            message.amount,
            YmCurrency(currencyCode = message.currency.alphaCode),
            2
        )
    }

    /**
     * Four arguments in order: amount, payment name, commission in the message currency, then
     * currencyAccountSum in currencyAccountCurrency.
     */
    private fun formatTransferText(context: Context, message: CardCurrencyWithdrawMessage): CharSequence {
        return context.getString(
                R.string.push_notification_card_currency_withdraw_text,
                formatAmount(message),
                message.paymentName,
                amountFormatter.formatFractional(
                    message.paymentCommission,
                    YmCurrency(currencyCode = message.currency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.currencyAccountSum, 
                    YmCurrency(currencyCode = message.currencyAccountCurrency.alphaCode),
                    2
                )
        )
    }

    /**
     * Six arguments: amount, payment name, commission, a fixed zero in the message currency in
     * fourth place, then autoExchangedSumRub and accountSum, both formatted as RUB whatever the
     * message currency.
     */
    private fun formatBalanceText(context: Context, message: CardCurrencyWithdrawWithFullSumAutoExchangeMessage): CharSequence {
        return context.getString(
                R.string.push_notification_card_currency_withdraw_with_full_sum_auto_exchange_text,
                formatAmount(message),
                message.paymentName,
                amountFormatter.formatFractional(
                    message.paymentCommission,
                    YmCurrency(currencyCode = message.currency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    BigDecimal.ZERO,
                    YmCurrency(currencyCode = message.currency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.autoExchangedSumRub,
                    YmCurrency(currencyCode = Currency.RUB.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.accountSum, 
                    YmCurrency(currencyCode = Currency.RUB.alphaCode),
                    2
                )
        )
    }

    /**
     * Seven arguments, read through getters: amount, payment name, commission, the
     * currency-account part in that account's currency, the RUB auto-exchanged sum, a fixed zero
     * in the message currency in sixth place, and accountSum as RUB.
     */
    private fun formatConversionText(context: Context, message: CardCurrencyWithdrawWithPartialAutoExchangeMessage): CharSequence {
        return context.getString(
                R.string.push_notification_card_currency_withdraw_with_partial_auto_exchange_text,
                formatAmount(message),
                message.getPaymentName(),
                amountFormatter.formatFractional(
                    message.getPaymentCommission(),
                    YmCurrency(currencyCode = message.currency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.getCurrencyAccountPaymentPartSum(),
                    YmCurrency(currencyCode = message.getCurrencyAccountCurrency().alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.getAutoExchangedSumRub(),
                    YmCurrency(currencyCode = Currency.RUB.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    BigDecimal.ZERO,
                    YmCurrency(currencyCode = message.currency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.getAccountSum(),
                    YmCurrency(currencyCode = Currency.RUB.alphaCode),
                    2
                )
        )
    }

    /**
     * Two arguments, the amount and the payment name, filling the credit resource.
     */
    private fun formatPaymentText(context: Context, message: CardExchangeRateDifferenceCreditMessage) : CharSequence {
        return context.getString(R.string.push_notification_card_exchange_rate_difference_credit_text,
            formatAmount(message),
            message.getPaymentName()
        )
    }

    /**
     * Same two-argument shape as the credit text, filling the debit resource.
     */
    private fun formatRefundText(context: Context, message: CardExchangeRateDifferenceDebitMessage) : CharSequence {
        return context.getString(R.string.push_notification_card_exchange_rate_difference_debit_text,
            formatAmount(message),
            message.getPaymentName()
        )
    }

    /**
     * Three arguments: amount, payment name, and currencyAccountSum in currencyAccountCurrency.
     */
    private fun formatCashbackText(context: Context, message: CardCurrencyPaymentMessage): CharSequence {
        return context.getString(
                R.string.push_notification_card_currency_cashback_text,
                formatAmount(message),
                message.paymentName,
                amountFormatter.formatFractional(
                    message.currencyAccountSum,
                    YmCurrency(currencyCode = message.currencyAccountCurrency.alphaCode),
                    2
                )
        )
    }

    /**
     * Five arguments: amount, payment name, a fixed zero in the message currency in third place,
     * autoExchangedSumRub as RUB, and accountSum in accountCurrency.
     */
    private fun formatIncomeText(context: Context, message: CardCurrencyPaymentWithFullSumAutoExchangeMessage): CharSequence {
        return context.getString(
                R.string.push_notification_card_currency_income_text,
                formatAmount(message),
                message.paymentName,
                amountFormatter.formatFractional(
                    BigDecimal.ZERO,
                    YmCurrency(currencyCode = message.currency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.autoExchangedSumRub,
                    YmCurrency(currencyCode = Currency.RUB.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.accountSum, 
                    YmCurrency(currencyCode = message.accountCurrency.alphaCode),
                    2
                )
        )
    }

    /**
     * Six arguments, with the payment name in fourth place unlike the other helpers. In order:
     * amount, currencyAccountPaymentPartSum in the message currency, autoExchangedSumRub as RUB,
     * the name, then currencyAccountSum and accountSum, each in its own account currency.
     */
    private fun formatExchangeText(context: Context, message: CardCurrencyPaymentWithPartialAutoExchangeMessage): CharSequence {
        return context.getString(
                R.string.push_notification_card_currency_exchange_text,
                formatAmount(message),
                amountFormatter.formatFractional(
                    message.currencyAccountPaymentPartSum,
                    YmCurrency(currencyCode = message.currency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.autoExchangedSumRub,
                    YmCurrency(currencyCode = Currency.RUB.alphaCode),
                    2
                ),
                message.paymentName,
                amountFormatter.formatFractional(
                    message.currencyAccountSum,
                    YmCurrency(currencyCode = message.currencyAccountCurrency.alphaCode),
                    2
                ),
                amountFormatter.formatFractional(
                    message.accountSum,
                    YmCurrency(currencyCode = message.accountCurrency.alphaCode),
                    2
                )
        )
    }

    override fun send(context: Context, message: AbstractOperationMessage, id: Int) {
        // Messages whose accountId has no encrypted account are dropped before any intent or text
        // is built.
        if (accountManagerIntegration.getEncryptedAccount(message.accountId) == null) {
            return
        }

        val notificationTag = DismissNotificationService.buildNotificationTag(message)
        // Opens the details screen for this operation with a "push" referrer. setFlags replaces
        // whatever flags the returned intent carried, leaving NEW_TASK alone.
        val intentToOpen = pushIntegration.createDetailsResultActivityIntent(context, message.operationId, ReferrerInfo("push")).also {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // wrapContentIntent receives the account, tag and id with the details intent. The request
        // code message.hashCode() keeps PendingIntents of different messages apart unless their
        // hashes collide.
        val pendingIntent = PushNotifier.IntentFactory.getActivityPendingIntent(
                context,
                PushNotifier.IntentFactory.wrapContentIntent(context, message.account, notificationTag, id, intentToOpen),
                message.hashCode()
        )
        // Built once and used both as the collapsed content text and as the BigTextStyle body.
        val text = formatMessage(context, message)
        // The channel id comes per account from the "transactions" prefix, the same call the
        // payment confirmation renderer makes.
        val notification = NotificationHelper.createNotificationBuilder(context, AppChannels.buildChannelId("transactions", message.account))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .build()

        // Posted under the message-derived tag and the caller's id, with no delete intent set.
        NotificationHelper.showNotification(context, notificationTag, id, notification)
    }

    companion object Factory {

        @Volatile
        private var instance: TransactionNotificationRenderer? = null

        fun create(pushIntegration: WalletNavigator, accountManagerIntegration: AccountRepository): TransactionNotificationRenderer {
            return instance ?: synchronized(this) {
                instance ?: TransactionNotificationRenderer(
                        pushIntegration,
                        accountManagerIntegration).also {
                    instance = it
                }
            }
        }
    }
}
