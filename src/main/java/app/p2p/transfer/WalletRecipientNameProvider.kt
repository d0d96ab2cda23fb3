package app.p2p.transfer

import android.content.Context
import io.you.money.R
import transfer.view.TitleProvider

/**
 * Supplies the transfer title from a string resource, reading it again each time title is
 * accessed.
 */
class WalletRecipientNameProvider(private val context: Context) : TitleProvider {
    override val title: String
        get() = context.getString(R.string.p2p_wallet_recipient_name)
}
