/*
 * Wraps a title and an optional drawable as a list row that is shown by the large action widget
 * held in ActionLargeHolder. Each bind copies both values into the widget and resets its layout
 * size.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemImageRoundActionLargeView

class ActionLargeItem(
    private val title: CharSequence?,
    private var icon: Drawable?
) : ClickableItem() {

    /**
     * The constant marks this item's kind, and the holder paired with it must be an
     * ActionLargeHolder, because bindViewHolder casts to that type.
     */
    override fun getViewType(): Int = 62

    override fun bindViewHolder(holder: ItemViewHolder) {
        // The base binding runs first, and the widget's title, image and size are set after it.
        super.bindViewHolder(holder)
        val action = (holder as ActionLargeHolder).item
        action.setTitle(title)
        action.setLeftImage(icon)
        // The layout params are replaced on each bind, so a recycled widget always fills the
        // parent's width and sizes its height to its content.
        action.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class ActionLargeHolder(val item: ItemImageRoundActionLargeView) : ItemViewHolder(item), ItemViewHolder.ViewItemMarker
}
