/*
 * Builds a detail row from a string resource and a drawable resource. Both IDs are turned into
 * real values only at bind time, through the view's own context, so the row holds plain integers
 * until it is shown.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorDetailView

class DetailItem(
    @param:StringRes @field:StringRes private val textRes: Int,
    @param:DrawableRes @field:DrawableRes private val iconRes: Int
) : ClickableItem() {

    /**
     * The holder paired with this kind must be a DetailHolder, because of the cast in
     * bindViewHolder.
     */
    override fun getViewType(): Int = 35

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val item = (holder as DetailHolder).item
        // getString returns plain text, so any styling in the string resource is dropped; getText,
        // used in other rows, would keep it.
        item.setTitle(item.context.getString(textRes))
        // AppCompatResources also loads vector drawables on older platforms; an invalid iconRes
        // throws here instead of yielding null.
        item.setLeftImage(
            AppCompatResources.getDrawable(item.context, iconRes)
        )

        // These params are reset on each bind, so the row always spans the parent's width.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        item.layoutParams = layoutParams
    }

    class DetailHolder(val item: ItemVectorDetailView) : ItemViewHolder(item),
        ItemViewHolder.ViewItemMarker
}
