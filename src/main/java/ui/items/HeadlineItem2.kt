/*
 * Shows one secondary large headline. The text is a var, so setText can change it, but only
 * bindViewHolder pushes it into HeadlineHolder's view.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import androidx.compose.runtime.internal.StabilityInferred
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

@StabilityInferred(parameters = 0)
class HeadlineItem2(private var text: String) : ClickableItem() {

    override fun getViewType(): Int {
        return 43
    }

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val viewHolder = (holder as HeadlineHolder)
        viewHolder.view.apply {
            // The qualifier picks the item's text, not a text property on the view inside apply.
            setText(this@HeadlineItem2.text)
        }
    }

    /**
     * This changes only the stored text. The row shows it after the next bind.
     */
    fun setText(text: String) {
        this.text = text
    }

    @StabilityInferred(parameters = 0)
    class HeadlineHolder(view: HeadlineSecondaryLargeView) : ItemViewHolder(view) {
        val view: HeadlineSecondaryLargeView = view
    }
}
