/*
 * Shows a large action row with a title and a left image. The adapter builds the holder from the
 * view type, and bindViewHolder casts it to ActionLargeHolder, so type code 63 must always produce
 * that holder. Binding also resets the row to full parent width and content height.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemVectorFadeActionLargeView

@StabilityInferred(parameters = 0)
class ActionLargeItem2(private val title: String?, icon: Drawable?) : ClickableItem() {

    private var icon: Drawable? = icon

    override fun getViewType(): Int {
        // This code must stay unique among the items, because a different holder here makes the
        // cast in bindViewHolder throw ClassCastException.
        return 63
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = (holder as ActionLargeHolder)
        viewHolder.view.apply {
            setTitle(title)
            setLeftImage(icon)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    @StabilityInferred(parameters = 0)
    class ActionLargeHolder(view: ItemVectorFadeActionLargeView) : ItemViewHolder(view), ItemViewHolder.ViewItemMarker {
        val view: ItemVectorFadeActionLargeView = view
    }
}
