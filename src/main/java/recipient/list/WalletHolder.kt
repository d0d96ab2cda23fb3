/*
 * Shows a wallet row: the title and icon are fixed resources, and only subTitle comes from the
 * WalletRecipientItem.
 */
package recipient.list

import androidx.appcompat.content.res.AppCompatResources
import app.resources.first.SharedResources
import payments.ui.DrawableIds
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.c_2

internal class WalletHolder(val view: c_2) : ItemViewHolder<WalletRecipientItem>(view) {

    fun bind(item: WalletRecipientItem) {
        view.apply {
            // The title is a shared resource string, the same for every wallet row.
            title = context.resources.getString(SharedResources.wallet_title)
            subTitle = item.subTitle
            leftImage = AppCompatResources.getDrawable(context, DrawableIds.ic_wallet)
        }
    }
}
