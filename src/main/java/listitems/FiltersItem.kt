package listitems

import ru.quasano.money.offers.filters.domain.OfferFilterItem

/**
 * The chips of the applied filters, categories first, then cashback types.
 */
data class FiltersItem(val filters: List<OfferFilterItem>) : AllOffersListItem()
