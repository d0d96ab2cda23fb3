/*
 * Progress row in the search list, typed PROGRESS by default.
 */
package offers.search.list

import ru.quasano.money.offers.search.presentation.entity.SearchOffersItemType

data class SearchOffersProgress(
    override val type: SearchOffersItemType = SearchOffersItemType.PROGRESS
) : SearchOffersItem()
