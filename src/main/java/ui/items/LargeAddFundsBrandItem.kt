package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemBrandLargeView

/**
 * Large add-funds row with a title and a brand logo, as used for the payment-system entries of the
 * add-funds menu.
 */
class LargeAddFundsBrandItem(
    private val title: CharSequence?,
    private val logo: Drawable?
) : ClickableItem() {

    /**
     * Type 65 must create a LargeAddFundsBrandHolder, since the cast in bindViewHolder is unchecked.
     */
    override fun getViewType(): Int = 65

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val view = (holder as LargeAddFundsBrandHolder).view
        view.setTitle(title)
        // A null logo clears the left image left over from a recycled row.
        view.setLeftImage(logo)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class LargeAddFundsBrandHolder(val view: ItemBrandLargeView) : ItemViewHolder(view),
        ItemViewHolder.ViewItemMarker
}
