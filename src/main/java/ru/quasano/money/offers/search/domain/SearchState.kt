/*
 * Models the search screen states as a sealed hierarchy, so consumers can branch on every variant.
 * Content holds the offers and paging fields and is nested in Initial, ContentWithError and
 * ContentWithProgress, so those variants also carry an offer list, and ContentWithError adds a
 * Failure. The remaining variants carry navigation targets: an offer intent, merchant info with
 * its erid, or a URL.
 */
package ru.quasano.money.offers.search.domain

import api.error.Failure
import offers2.Offer
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity

sealed class SearchState {
    object Idle : SearchState()

    data class Initial(
        val content: Content
    ) : SearchState() {

        companion object {
            /**
             * Shared starting value with no offers, hasMoreContent false and a null after value.
             */
            val empty = Initial(
                content = Content(
                    offers = emptyList(),
                    hasMoreContent = false,
                    after = null,
                    isFirstPage = false,
                    impressionId = ""
                )
            )
        }
    }

    data class Error(
        val failure: Failure
    ) : SearchState()

    data class ContentWithError(
        val content: Content,
        val failure: Failure
    ) : SearchState()

    data class ContentWithProgress(
        val content: Content
    ) : SearchState()

    /**
     * isFirstPage defaults to false, so a first page is marked only where a caller passes true.
     */
    data class Content(
        val offers: List<Offer>,
        val hasMoreContent: Boolean,
        val after: String?,
        val isFirstPage: Boolean = false,
        val impressionId: String
    ) : SearchState()

    data class OfferDetails(
        val offer: OfferIntent
    ) : SearchState()

    data class MerchantInfo(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?
    ) : SearchState()

    data class WebOffer(
        val url: String
    ) : SearchState()
}
