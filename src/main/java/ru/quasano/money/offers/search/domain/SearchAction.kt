/*
 * Defines the closed set of search screen actions, so a when over SearchAction can be exhaustive
 * because only these subclasses exist.
 */
package ru.quasano.money.offers.search.domain

import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity

sealed class SearchAction {
    data class Search(val query: String) : SearchAction()
    /**
     * Singleton with no query, unlike the search, paging and retry actions.
     */
    object Refresh : SearchAction()
    data class LoadNextPage(val query: String) : SearchAction()
    data class RetrySearch(val query: String) : SearchAction()
    data class OpenOffer(val offer: OfferListViewEntity) : SearchAction()
    data class OpenMerchantInfo(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?
    ) : SearchAction()
}
