/*
 * Binds a NewBankCardItem: the title and add-card icon are fixed, while the enabled state and the
 * reason subtitle come from the item.
 */
package valrovel.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import payments.ui.DrawableIds
import payments.ui.SourceStrings
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

internal class NewBankCardViewHolder(
    private val view: a_2
) : BaseViewHolder<NewBankCardItem>(view), ItemViewHolder.ViewItemMarker {

    fun bind(item: NewBankCardItem) {
        view.setTitle(itemView.context.getString(SourceStrings.newBankCardTitle))
        // getDrawable can return null, in which case the ?. call is skipped and null is passed as
        // the left image.
        val leftImage = AppCompatResources.getDrawable(view.context, DrawableIds.icAddCardTransfers)?.a(
            view.context.e(c_2.h)
        )
        view.setLeftImage(leftImage)
        view.setEnabled(item.enabled)
        view.setSubTitle(item.reason)
    }
}
