/*
 * Describes the picker's row kinds, each passing its id to the base class. Header, filters and
 * divider rows default to fixed ids, so two default instances of one kind share an id. Only
 * CategoryItem requires the caller to supply one.
 */
package app.shopping.categories

import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType

sealed class ListItem(open val id: String) {

    data class HeaderItem(
        override val id: String = "DEFAULT_HEADER_ITEM_ID",
        val name: String,
    ) : ListItem(id)

    data class FiltersItem(
        override val id: String = "DEFAULT_FILTERS_ITEM_ID",
        val filters: List<SearchFilterType>?,
    ) : ListItem(id)

    data class CategoryItem(
        override val id: String,
        val title: String,
        val articlesCount: Int,
        val isChecked: Boolean,
    ) : ListItem(id)

    data class DividerItem(
        override val id: String = "DEFAULT_DIVIDER_ITEM_ID",
    ) : ListItem(id)
}
