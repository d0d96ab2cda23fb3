/*
 * Binds the filters row by giving the filter view the item's filter list and wiring that view's
 * selections to the callback. The callback receives the filter list and a possibly-null chosen
 * filter.
 */
package app.searchfilter.adapter

import app.shopping.categories.ListItem
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType
import ru.quasano.money.shopping.search.searchfilter.presentation.SearchFilterView

class FiltersViewHolder(
    val view: SearchFilterView,
    private val onItemClick: (List<SearchFilterType>, SearchFilterType?) -> Unit
) : SearchFilterViewHolder<ListItem.FiltersItem>(view) {

    fun bind(item: ListItem.FiltersItem) {
        with(view) {
            setFilterList(item.filters)
            setFilterListener(onItemClick)
        }
    }
}
