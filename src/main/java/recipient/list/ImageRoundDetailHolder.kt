/*
 * Binds a BrabeNorRecipientItem that has its own icon, copying its texts and drawing item.icon on
 * the left.
 */
package recipient.list

import androidx.appcompat.content.res.AppCompatResources
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

internal class ImageRoundDetailHolder(
    val view: ItemImageRoundDetailLargeView
) : ItemViewHolder<BrabeNorRecipientItem>(view) {

    fun bind(item: BrabeNorRecipientItem) {
        with(view) {
            title = item.title
            subTitle = item.subTitle
            value = item.value
            subValue = item.subValue
            // The adapter sends only icons other than -1 here, so a -1 id never reaches this
            // lookup.
            leftImage = AppCompatResources.getDrawable(context, item.icon)
        }
    }
}
