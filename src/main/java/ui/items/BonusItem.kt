/*
 * Shows a large bonus row with a title, an optional subtitle and a left image. bindViewHolder
 * casts the holder to BonusHolder, so view type 55 must map to that holder. Each bind pushes all
 * three values into the view and resets its layout params to match the parent's width and wrap the
 * content's height.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemVectorFadeBonusLargeView

@StabilityInferred(parameters = 0)
class BonusItem(
    private val title: String,
    private val subtitle: CharSequence?,
    icon: Drawable?,
) :
    ClickableItem() {

    private var icon: Drawable? = icon

    override fun getViewType(): Int {
        // The cast to BonusHolder below relies on this code mapping only to that holder type.
        return 55
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = (holder as BonusHolder)
        viewHolder.view.apply {
            setTitle(title)
            setSubTitle(subtitle)
            setLeftImage(icon)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    @StabilityInferred(parameters = 0)
    class BonusHolder(view: ItemVectorFadeBonusLargeView) : ItemViewHolder(view), ItemViewHolder.ViewItemMarker {
        val view: ItemVectorFadeBonusLargeView = view
    }
}
