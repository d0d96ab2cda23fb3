/*
 * Shows a section header row by putting the item's name into the headline view.
 */
package app.searchfilter.adapter

import app.shopping.categories.ListItem
import ru.evtatia.sdk.gui.widget.headline.HeadlineView

class HeaderViewHolder(
    val view: HeadlineView
) : SearchFilterViewHolder<ListItem.HeaderItem>(view) {

    fun bind(item: ListItem.HeaderItem) {
        view.text = item.name
    }
}
