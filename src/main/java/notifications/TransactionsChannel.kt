/*
 * Per-account transactions channel: the account is required, so the id always includes its number
 * and the channel always belongs to that account's group.
 */
package notifications

import android.content.Context
import app.resources2.StringResources
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.push_notifications.messages.channel.AppChannels

class TransactionsChannel(
    private val context: Context,
    account: YmEncryptedAccount
) : NotificationChannelSpec {
    override val id: String = AppChannels.buildChannelId("transactions", account.accountNumber)
    override val name: String
        get() = context.getString(StringResources.channel_transactions_name)
    override val description: String
        get() = context.getString(StringResources.channel_transactions_description)
    /**
     * Equals the id that an AccountChannel gets for the same account.
     */
    override val groupId: String? = AppChannels.accountPrefix(account.accountNumber)
}
