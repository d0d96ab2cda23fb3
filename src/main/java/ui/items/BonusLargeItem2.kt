/*
 * Shows a large bonus row with a round image, a title and a subtitle. The view type 56 must lead
 * the adapter to build a BonusLargeHolder, because bindViewHolder casts to it. Each bind copies
 * the title, subtitle and icon into the view and sets it to full width and content height.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemImageRoundBonusLargeView

@StabilityInferred(parameters = 0)
class BonusLargeItem2 @JvmOverloads constructor(
    private val title: String?,
    private val subtitle: CharSequence?,
    icon: Drawable?,
    private var value: CharSequence? = null,
) :
    ClickableItem() {

    private var icon: Drawable? = icon
    override fun getViewType(): Int {
        return 56
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = (holder as BonusLargeHolder)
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
    class BonusLargeHolder(view: ItemImageRoundBonusLargeView) : ItemViewHolder(view) {
        val view: ItemImageRoundBonusLargeView = view
    }
}
