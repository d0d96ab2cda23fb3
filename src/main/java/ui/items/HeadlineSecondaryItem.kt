/*
 * Shows one string resource as a secondary headline. The resource is resolved on each bind through
 * the view's context, with getText, so styling in the resource stays.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import androidx.annotation.StringRes
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryView

class HeadlineSecondaryItem(
    @param:StringRes @field:StringRes private val titleResId: Int
) : ClickableItem() {

    /**
     * Paired only with a HeadlineSecondaryHolder, as the cast in bindViewHolder requires.
     */
    override fun getViewType(): Int = 46

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val view = (holder as HeadlineSecondaryHolder).view
        view.setText(view.context.getText(titleResId))
    }

    class HeadlineSecondaryHolder(val view: HeadlineSecondaryView) : ItemViewHolder(view)
}
