/*
 * Shows a text and an optional drawable in the large bonus widget held by BonusLargeHolder. The
 * values are rebound and the widget is resized each time the holder is bound.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemVectorFadeBonusLargeView

class BonusLargeItem(
    private val text: String,
    private var icon: Drawable?
) : ClickableItem() {

    /**
     * This kind must be paired with a BonusLargeHolder, because bindViewHolder casts the holder to
     * it and a wrong holder throws ClassCastException.
     */
    override fun getViewType(): Int = 54

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val item = (holder as BonusLargeHolder).item
        item.setTitle(text)
        item.setLeftImage(icon)
        // A fresh MATCH_PARENT by WRAP_CONTENT size is made on each bind, so the width follows the
        // parent even when the view is recycled.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        item.layoutParams = layoutParams
    }

    class BonusLargeHolder(val item: ItemVectorFadeBonusLargeView) : ItemViewHolder(item)
}
