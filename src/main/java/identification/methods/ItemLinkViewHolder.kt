/*
 * Holds a link row for a filter item; the filter's title goes into the row title and its
 * filterText into the link field.
 */
package identification.methods

import identification.methods2.FilterIdentificationMethodListItem
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView

class ItemLinkViewHolder(
    private val itemLinkView: ItemLinkView
) : BaseViewHolder<FilterIdentificationMethodListItem>(itemLinkView) {

    fun bind(item: FilterIdentificationMethodListItem) {
        itemLinkView.title = item.filterTitle
        itemLinkView.link = item.filterText
    }
}
