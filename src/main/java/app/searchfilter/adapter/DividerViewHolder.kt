package app.searchfilter.adapter

import android.view.View
import app.shopping.categories.ListItem

class DividerViewHolder(
    private val view: View
) : SearchFilterViewHolder<ListItem.DividerItem>(view) {

    // A divider has no data to bind.
    fun bind(item: ListItem.DividerItem) = Unit
}
