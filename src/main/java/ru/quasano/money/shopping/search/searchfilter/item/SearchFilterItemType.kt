/*
 * Four internal constants naming category, header, filters and divider item kinds.
 */
package ru.quasano.money.shopping.search.searchfilter.item

internal enum class SearchFilterItemType {
    ITEM_CATEGORY,
    ITEM_HEADER,
    ITEM_FILTERS,
    ITEM_DIVIDER
}
