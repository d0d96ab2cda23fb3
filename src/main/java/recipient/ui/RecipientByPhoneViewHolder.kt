/*
 * Shows a by-phone recipient option as a square icon action view, disables it when unavailable,
 * and passes the item back when clicked.
 */
package recipient.ui

import adapter.ItemViewHolder.ViewItemMarker
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

class RecipientByPhoneViewHolder(
    val view: ItemActionSquareIconView,
    private val onClick: (ViewItem) -> Unit
) : ItemViewHolder<RecipientByPhoneViewItem>(view), ViewItemMarker {

    fun bind(item: RecipientByPhoneViewItem) {
        view.setTitle(item.title)
        view.isEnabled = item.isAvailable
        // Setting the listener again replaces the one left from the view's previous item.
        view.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
