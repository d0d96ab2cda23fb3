/*
 * Describes what the filters screen shows: either the editable content with its list items and
 * "all selected" flags, or the final chosen categories and cashback types to apply.
 */
package ru.quasano.money.offers.filters.presentation

import filteritems.FilterListItem
import ru.quasano.money.offers.filters.domain.OfferFilterItem

internal sealed class FiltersPresentationState {

    data class Content(
        val categories: List<OfferFilterItem>,
        val filterItems: List<FilterListItem>,
        val isAllCategoriesSelected: Boolean,
        val isAllCashbackTypesSelected: Boolean
    ) : FiltersPresentationState()

    data class ApplyFilters(
        val categories: List<OfferFilterItem>,
        val cashbackTypes: List<OfferFilterItem>
    ) : FiltersPresentationState()

}
