/*
 * Closed set of search list rows, each exposing its view type.
 */
package offers.search.list

import ru.quasano.money.offers.search.presentation.entity.SearchOffersItemType

sealed class SearchOffersItem {

    abstract val type: SearchOffersItemType
}
