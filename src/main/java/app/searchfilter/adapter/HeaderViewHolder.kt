package app.searchfilter.adapter

import app.shopping.categories.ListItem
import ru.evtatia.sdk.gui.widget.headline.HeadlineView

/**
 * Binds a section header title.
 */
class HeaderViewHolder(
    val view: HeadlineView
) : SearchFilterViewHolder<ListItem.HeaderItem2>(view) {

    fun bind(item: ListItem.HeaderItem2) {
        view.setTitle(item.name)
    }
}
