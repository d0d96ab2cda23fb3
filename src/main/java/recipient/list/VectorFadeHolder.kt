/*
 * Binds a BrabeNorRecipientItem that has no icon of its own, drawing the fixed ic_visa_alias image
 * instead and copying the item's texts.
 */
package recipient.list

import androidx.appcompat.content.res.AppCompatResources
import payments.ui.DrawableIds
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView
import transfer.ui.R

internal class VectorFadeHolder(
    val view: ItemVectorFadeDetailLargeView
) : ItemViewHolder<BrabeNorRecipientItem>(view) {

    fun bind(item: BrabeNorRecipientItem) {
        with(view) {
            // A null title falls back to the visa_alias_default_title string; any other title is
            // shown as given.
            title = item.title ?: context.resources.getString(R.string.visa_alias_default_title)
            subTitle = item.subTitle
            value = item.value
            subValue = item.subValue
            leftImage = AppCompatResources.getDrawable(context, DrawableIds.ic_visa_alias)
        }
    }
}
