/*
 * Holds a large primary headline for a header item; each bind shows that item's text as the
 * headline.
 */
package identification.methods

import identification.methods2.HeaderIdentificationMethodListItem
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView

class HeaderViewHolder(
    private val headlineView: HeadlinePrimaryLargeView
) : BaseViewHolder<HeaderIdentificationMethodListItem>(headlineView) {

    fun bind(item: HeaderIdentificationMethodListItem) {
        headlineView.text = item.text
    }
}
