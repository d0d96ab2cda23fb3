/*
 * Incoming-transfer variant of BaseTransferNotifier. It adds the amount to the balance, supplies
 * incoming-transfer string and plural resources, and chooses title and detail text by operation
 * status. For any transfer that is not SUCCESS, it also adds one action button that opens the
 * operation details through the trampoline. One shared instance is created lazily through
 * getOrCreate.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import account2.AccountRepository
import app.push.integration.WalletNavigator
import app.push.R
import app.resources2.StringResources
import java.math.BigDecimal
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.push_notifications.messages.model.OperationStatus
import ru.quasano.money.push_notifications.messages.model.TransferMessage

class IncomingTransferNotification(
    pushNotificationsIntegration: WalletNavigator,
    ymAccountManagerIntegration: AccountRepository,
    messageStorage: PushMessageRepository,
) : BaseTransferNotifier(pushNotificationsIntegration, ymAccountManagerIntegration, messageStorage) {

    override fun getBalanceModifier(): BalanceModifier {
        // The amount is added to the balance, so 100.00 with an amount of 25.50 gives 125.50;
        // OutgoingTransferNotification subtracts instead.
        return BalanceModifier { balance: BigDecimal, amount: BigDecimal -> balance.add(amount) }
    }

    @get:StringRes
    override val multipleText: Int
        get() = StringResources.incoming_transfers_multiple

    @get:StringRes
    override val summaryText: Int
        get() = StringResources.incoming_transfers_summary

    @get:PluralsRes
    override val pluralText: Int
        get() = R.plurals.incoming_transfers

    @StringRes
    override fun getDetailText(message: TransferMessage): Int {
        // IN_PROGRESS selects the in-progress wording. Every other status, including SUCCESS, gets
        // the plain incoming text.
        return if (message.status == OperationStatus.IN_PROGRESS) StringResources.incoming_transfer_in_progress_text else StringResources.incoming_transfer_text
    }

    @StringRes
    override fun getTitleText(message: TransferMessage): Int {
        // The title follows the same status split as the detail text.
        return if (message.status == OperationStatus.IN_PROGRESS) StringResources.incoming_transfer_in_progress_title else StringResources.incoming_transfer_title
    }

    override fun createActions(context: Context, message: TransferMessage, id: Int, requestCode: Int): List<NotificationCompat.Action> {
        // Only SUCCESS returns no actions; every other status, not just IN_PROGRESS, gets the
        // action below.
        if (message.status == OperationStatus.SUCCESS) {
            return emptyList()
        }
        val text = context.getString(StringResources.transfer_in_progress_action)
        val operationId = message.operationId
        // The details intent carries the operation id, a "push" referrer and a true START_ACCEPT
        // extra. Below, it is wrapped with message.account passed as both the account and the tag.
        val intent = pushNotificationsIntegration.createDetailsResultActivityIntent(context, operationId, ReferrerInfo("push"))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("ru.quasano.money.extra.START_ACCEPT", true)
        // Using requestCode + 1 keeps this PendingIntent separate from one created with
        // requestCode itself. Otherwise FLAG_UPDATE_CURRENT would merge them and overwrite the
        // extras.
        val pending = IntentFactory.getActivityPendingIntent(
            context,
            IntentFactory.wrapContentIntent(context, message.account, message.account, id, intent),
            requestCode + 1
        )
        // An icon value of 0 means no icon resource is given for the action.
        return listOf(NotificationCompat.Action(0, text, pending))
    }

    companion object {
        @Volatile
        private var instance: IncomingTransferNotification? = null
        fun getOrCreate(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository,
            messageStorage: PushMessageRepository,
        ): IncomingTransferNotification {
            // The first caller's dependencies are kept; arguments from later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: IncomingTransferNotification(
                    pushNotificationsIntegration,
                    ymAccountManagerIntegration,
                    messageStorage,
                ).also { instance = it }
            }
        }
    }
}
