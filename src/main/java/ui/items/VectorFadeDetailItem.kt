/*
 * Binds a text and an optional drawable into a vector fade detail widget, and resets that widget's
 * layout size to parent width and wrapped height on each bind.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

class VectorFadeDetailItem(
    private val text: String,
    private var icon: Drawable?
) : ClickableItem() {

    /**
     * The holder paired with this kind must be a VectorFadeDetailHolder, because bindViewHolder
     * casts to it.
     */
    override fun getViewType(): Int = 39

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val action = (holder as VectorFadeDetailHolder).item
        action.setTitle(text)
        action.setLeftImage(icon)
        // These params are replaced on each bind, so a recycled widget always spans the parent's
        // width.
        action.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class VectorFadeDetailHolder(val item: ItemVectorFadeDetailView) :
        ItemViewHolder(item)
}
