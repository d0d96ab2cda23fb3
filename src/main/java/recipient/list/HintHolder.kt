/*
 * Shows the fixed hint row: bind ignores the HintItem it gets and sets a title and left icon taken
 * from resources.
 */
package recipient.list

import androidx.appcompat.content.res.AppCompatResources
import app.resources.first.IconResources
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorPrimaryDetailLargeView
import transfer.ui.R

internal class HintHolder(val view: ItemVectorPrimaryDetailLargeView) : ItemViewHolder<HintItem>(view) {

    fun bind(item: HintItem) {
        view.apply {
            // The string is read through the view's own context, so it follows that context's
            // resources and locale.
            title = context.resources.getString(R.string.recipient_hint_title)
            leftImage = AppCompatResources.getDrawable(context, IconResources.ic_recipient_hint)
        }
    }
}
