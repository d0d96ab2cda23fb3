/*
 * Per-account channel identity whose id is the account prefix built from the account number and
 * whose name is the account name.
 */
package notifications

import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.push_notifications.messages.channel.AppChannels

class AccountChannel(account: YmEncryptedAccount) : ChannelIdentity {
    override val id: String = AppChannels.accountPrefix(account.accountNumber)
    override val name: String = account.accountName
}
