package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemVectorFadeIconLargeView

/**
 * Large add-funds row with a title and a vector icon on a faded background, as used for the card,
 * phone, cash, invoice, bonuses and "all methods" entries of the add-funds menu.
 */
class LargeAddFundsObjectItem(
    private val title: CharSequence?,
    private val icon: Drawable?
) : ClickableItem() {

    /**
     * Type 64 must create a LargeAddFundsObjectHolder, since the cast in bindViewHolder is unchecked.
     */
    override fun getViewType(): Int = 64

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val view = (holder as LargeAddFundsObjectHolder).view
        view.setTitle(title)
        // A null icon clears the left image left over from a recycled row.
        view.setLeftImage(icon)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class LargeAddFundsObjectHolder(val view: ItemVectorFadeIconLargeView) : ItemViewHolder(view),
        ItemViewHolder.ViewItemMarker
}
