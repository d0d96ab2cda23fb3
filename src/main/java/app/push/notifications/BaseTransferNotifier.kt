/*
 * Shows a notification for a transfer push message and then, for successful operations, adjusts
 * the cached balance of the account it belongs to. send looks up the account and its stored
 * messages of the same type. It then builds either a single-message notification that opens the
 * operation details, or an inbox notification that lists every stored message and opens the main
 * screen. Subclasses supply the string resources, optional actions and a BalanceModifier, which
 * the companion's applyBalanceChange applies to the balance, available and total amounts.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import app.datetime.format.CurrencyFormatter
import app.datetime.format.DeviceUtils
import app.datetime.format.MoneyFormatter
import app.push.integration.WalletNavigator
import payment.form.DigitTextUtils
import account2.AccountRepository
import balance.withAvailable
import balance.withTotal
import java.math.BigDecimal
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.Message
import ru.quasano.money.push_notifications.messages.model.OperationStatus
import ru.quasano.money.push_notifications.messages.model.TransferMessage

/**
 * Subclasses choose the texts and the direction of the balance change, while send keeps the shared
 * order: build, show, then update the balance.
 */
abstract class BaseTransferNotifier(
    protected val pushNotificationsIntegration: WalletNavigator,
    private val ymAccountManagerIntegration: AccountRepository,
    private val messageStorage: PushMessageRepository,
) : PushNotifier<TransferMessage>() {

    override fun send(context: Context, message: TransferMessage, id: Int) {
        val account = ymAccountManagerIntegration.getEncryptedAccount(message.account)
        // When no account is found for the message's account, every stored message for that
        // account is deleted and no notification is shown.
        if (account == null) {
            messageStorage.deleteMessages(message.account)
            return
        }

        val messages = messageStorage.getMessages(message.account, message.type)
        // Int addition wraps silently on overflow. The same request code is used for the dismiss
        // and content pending intents and is passed to createActions.
        val requestCode = account.accountNumber.hashCode() + id
        val messageCount = messages.size
        // The value held here acts as the notification builder: actions, style, title, text and
        // intents are set on it, and build() produces the notification.
        val channelId = NotificationHelper.createNotificationBuilder(
            context, AppChannels.buildChannelId("transactions", account.accountNumber
            )
        )
        // Any count other than one, including zero, takes the inbox branch. With zero stored
        // messages, the inbox text is empty.
        val (title, text, startActivityIntent) = if (messageCount == 1) {
            val operationIntent = createOperationIntent(context.applicationContext, message)

            val actions = createActions(context.applicationContext, message, id, requestCode)
            for (action in actions) {
                channelId.addAction(action)
            }

            // Actions are added only in this single-message branch. The detail resource receives
            // the formatted amount first and the account number second.
            var formattedTitle = context.getString(getTitleText(message))
            // Amounts are always formatted with two fractional digits, in the currency given by
            // the message's alpha code.
            val changeWithFormat = formatter.formatFractional(message.amount,
                YmCurrency(message.currency.alphaCode), 2)
            var formattedMessage = context.getString(getDetailText(message),
                changeWithFormat, account.accountNumber)

            val activityIntent = PushNotifier.IntentFactory
                .wrapContentIntent(context, message.account, message.account, id, operationIntent)

            Triple(formattedTitle, formattedMessage, activityIntent)
        } else {
            // The inbox branch opens the main screen instead of one operation. The count is passed
            // as the quantity and as a format argument, and getPluralOrString decides between
            // pluralText and summaryText.
            val ti: Triple<String, String, Intent> = run {
                val operationIntent = createMainIntent(context.applicationContext)
                val inboxStyle = NotificationCompat.InboxStyle()
                val formattedMessage: String = buildInboxText(context, message, messages, inboxStyle)
                channelId.setStyle(inboxStyle)
                val formattedTitle = DigitTextUtils.getPluralOrString(
                    context.resources,
                    pluralText, summaryText, messageCount, account.accountNumber, messageCount
                )

                val activityIntent = PushNotifier.IntentFactory
                    .wrapContentIntent(context, message.account, message.account, id, operationIntent)

                Triple(formattedTitle, formattedMessage, activityIntent)
            }
            ti
        }


        // Dismissing the notification fires a service intent built for the same account and id.
        val deletePendingIntent = PushNotifier.IntentFactory
            .getServicePendingIntent(
                context, PushNotifier.IntentFactory
                    .createDismissIntent(context, message.account, message.account, id),
                requestCode
            )

        val pendingIntent = PushNotifier.IntentFactory.getActivityPendingIntent(
            context, startActivityIntent, requestCode)

        channelId.setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(deletePendingIntent)
        val notification = channelId.build()
        NotificationHelper.showNotification(context, message.account, id, notification)
        // Only a SUCCESS status changes the stored balance. For every other status, the
        // notification stays shown but account info is left untouched.
        if (message.status != OperationStatus.SUCCESS) {
            return
        }

        val updateInfo = applyBalanceChange(
            account.accountInfo,
            message.amount,
            getBalanceModifier()
        )
        ymAccountManagerIntegration.updateAccountInfo(updateInfo, false)

        // The token exchange runs only on devices below Android O, and only when the network is
        // available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && DeviceUtils.isNetworkAvailable(context)) {
            pushNotificationsIntegration.exchangeToken(context, message.account, account.auxToken)
        }

    }

    /**
     * One formatter instance is shared by the single-message text and every inbox line.
     */
    private val formatter: MoneyFormatter = CurrencyFormatter()

    /**
     * By default no actions are added. Overrides receive the application context, the notification
     * id and the shared request code.
     */
    protected open fun createActions(
        context: Context,
        message: TransferMessage, id: Int,
        requestCode: Int
    ): List<NotificationCompat.Action> {
        return emptyList()
    }

    /**
     * The main intent starts a new task and clears activities above the target.
     */
    private fun createMainIntent(context: Context): Intent {
        return pushNotificationsIntegration.createCardIssueIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Joins the inbox lines with single spaces. For example, two matching messages with lines A
     * and B give "A B", and each line is also added to the inbox style.
     */
    private fun buildInboxText(
        context: Context,
        message: TransferMessage,
        messages: Collection<Message>,
        inboxStyle: NotificationCompat.InboxStyle
    ): String {
        val result = StringBuilder()
        for (text in messages) {
            // The comparison uses the exact runtime class, so stored messages of other classes are
            // skipped. The cast below cannot fail, because the class equals that of the
            // TransferMessage being sent.
            if (text.javaClass == message.javaClass) {
                val transferMessage = text as TransferMessage
                val formattedAmount = formatter.formatFractional(
                    transferMessage.amount,
                    YmCurrency(transferMessage.currency.alphaCode), 2
                )
                val detailString = context.getString(multipleText, formattedAmount)
                inboxStyle.addLine(detailString)
                if (result.length > 0) {
                    result.append(' ')
                }
                result.append(detailString)
            }
        }
        return result.toString()
    }

    /**
     * Opens the details of this message's operation, tagged with a "push" referrer.
     */
    private fun createOperationIntent(context: Context, message: TransferMessage): Intent {
        return pushNotificationsIntegration.createDetailsResultActivityIntent(
            context,
            message.operationId,
            ReferrerInfo("push")
        )
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Returns text for notification bar
     */
    @StringRes
    protected abstract fun getTitleText(message: TransferMessage): Int

    /**
     * Returns detail text for notification bar for one notification
     */
    @StringRes
    protected abstract fun getDetailText(message: TransferMessage): Int

    /**
     * Returns the text of one inbox line for multiple notifications
     */
    @get:StringRes
    protected abstract val multipleText: Int

    /**
     * Returns plural title text for multiple notifications
     */
    @get:PluralsRes
    protected abstract val pluralText: Int

    /**
     * Returns summary text for multiple notifications
     */
    @get:StringRes
    protected abstract val summaryText: Int

    /**
     * Define how transfer message amount affects account amount
     */
    protected abstract fun getBalanceModifier(): BalanceModifier

    /**
     * As an example, a modifier computing balance plus amount turns 100 and 30 into 130.
     * applyBalanceChange then does the same for the available and total amounts.
     */
    fun interface BalanceModifier {
        /**
         * Modifies an account amount
         */
        fun modify(balance: BigDecimal, amount: BigDecimal): BigDecimal
    }

    companion object AccountInfoUpdater {
        /**
         * Applies the balance modifier to the balance and to the balance details of the account info.
         */
        private fun applyBalanceChange(
            oldAccountInfo: AccountInfo,
            change: BigDecimal,
            modifier: BalanceModifier
        ): AccountInfo {
            // The modifier is called three times with the same change: once for available, once
            // for total, and once for the top-level balance.
            val oldBalanceDetails = oldAccountInfo.balanceDetails
            val newBalanceDetails = oldBalanceDetails
                .withAvailable(
                    modifier.modify(
                        oldBalanceDetails.available,
                        change
                    )
                )
                .withTotal(
                    modifier.modify(
                        oldBalanceDetails.total,
                        change
                    )
                )
            // Both copies start from the old info. The first replaces only the balance, and the
            // second replaces only the balance details.
            return oldAccountInfo
                .copy(balance = modifier.modify(oldAccountInfo.balance, change))
                .copy(balanceDetails = newBalanceDetails)
        }
    }
}
