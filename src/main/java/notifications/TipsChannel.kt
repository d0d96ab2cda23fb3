/*
 * Tips channel, optionally tied to an account: the id joins "tips" with the account number, which
 * is null when no account is passed.
 */
package notifications

import android.content.Context
import app.resources2.StringResources
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.push_notifications.messages.channel.AppChannels

class TipsChannel(
    private val context: Context,
    account: YmEncryptedAccount? = null
) : NotificationChannelSpec {
    override val id: String = AppChannels.buildChannelId("tips", account?.accountNumber)
    override val name: String
        get() = context.getString(StringResources.channel_tips_name)
    override val description: String
        get() = context.getString(StringResources.channel_tips_description)
    /**
     * Null without an account; otherwise the account prefix, the same value that AccountChannel
     * uses as its id.
     */
    override val groupId: String? = account?.let { AppChannels.accountPrefix(it.accountNumber) }
}
