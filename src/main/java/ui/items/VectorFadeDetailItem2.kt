/*
 * Shows a large detail row with a vector image, a title and an optional subtitle. bindViewHolder
 * casts the holder to VectorFadeDetailHolder, so view type 49 must map to that holder. Each bind
 * writes the three values into the view and sets it to full width and content height.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView

@StabilityInferred(parameters = 0)
class VectorFadeDetailLargeItem(
    private val title: String,
    private val subtitle: CharSequence?,
    icon: Drawable?,
    ) :
    ClickableItem() {
    private var icon: Drawable? = icon

    override fun getViewType(): Int {
        return 49
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = (holder as VectorFadeDetailHolder)
        viewHolder.view.apply {
            // The qualifier makes the item's title win over any title member of the view inside
            // apply.
            setTitle(this@VectorFadeDetailLargeItem.title)
            setSubTitle(subtitle)
            setLeftImage(icon)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    @StabilityInferred(parameters = 0)
    class VectorFadeDetailHolder(view:ItemVectorFadeDetailLargeView) : ItemViewHolder(view), ItemViewHolder.ViewItemMarker {
        val view:ItemVectorFadeDetailLargeView = view
    }

}
