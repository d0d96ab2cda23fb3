/*
 * Outgoing-transfer variant of BaseTransferNotifier. It subtracts the amount from the balance and
 * supplies outgoing string and plural resources. Unlike the incoming variant, its title and detail
 * text do not depend on status, and it adds no action buttons of its own. One shared instance is
 * created lazily through getOrCreate.
 */
package app.push.notifications

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import account2.AccountRepository
import app.push.integration.WalletNavigator
import app.push.R
import app.resources2.StringResources
import java.math.BigDecimal
import ru.quasano.money.push_notifications.messages.model.TransferMessage

class OutgoingTransferNotification(
    pushNotificationsIntegration: WalletNavigator,
    ymAccountManagerIntegration: AccountRepository,
    messageStorage: PushMessageRepository,
) : BaseTransferNotifier(pushNotificationsIntegration, ymAccountManagerIntegration, messageStorage) {

    override fun getBalanceModifier(): BalanceModifier {
        // The amount is subtracted, so 100.00 with an amount of 25.50 gives 74.50.
        return BalanceModifier { balance: BigDecimal, amount: BigDecimal -> balance.subtract(amount) }
    }

    @get:StringRes
    override val multipleText: Int
        get() = StringResources.outgoing_transfers_multiple

    @get:StringRes
    override val summaryText: Int
        get() = StringResources.outgoing_transfers_summary

    @get:PluralsRes
    override val pluralText: Int
        get() = R.plurals.outgoing_transfers

    @StringRes
    override fun getDetailText(message: TransferMessage): Int {
        // The message is ignored; the same text is returned for every status.
        return StringResources.outgoing_transfer_text
    }

    @StringRes
    override fun getTitleText(message: TransferMessage): Int {
        return StringResources.outgoing_transfer_title
    }

    companion object {
        @Volatile
        private var instance: OutgoingTransferNotification? = null
        fun getOrCreate(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository,
            messageStorage: PushMessageRepository,
        ): OutgoingTransferNotification {
            // The first caller's dependencies are kept; arguments from later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: OutgoingTransferNotification(
                    pushNotificationsIntegration,
                    ymAccountManagerIntegration,
                    messageStorage,
                ).also { instance = it }
            }
        }
    }
}
