/*
 * Holds the screen states that OffersSearchPresentation wraps in ViewState.Content: an empty
 * screen, three Show requests carrying offer, URL or merchant data, an offer list, and a list
 * paired with an error message.
 */
package ru.quasano.money.offers.search.presentation

import offers.search.list.SearchOffersItem
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity

sealed class OffersSearchViewState {

    object Empty : OffersSearchViewState()
    data class ShowOfferDetails(val offer: OfferIntent) : OffersSearchViewState()
    data class ShowWebOffer(val url: String) : OffersSearchViewState()
    data class ShowMerchantInfo(
        val merchantInfo: MerchantInfoViewEntity,
        val erid: String?,
    ) : OffersSearchViewState()

    /**
     * offers holds SearchOffersItem rather than offers because it may end with a SearchOffersProgress.
     */
    data class Content(
        val offers: List<SearchOffersItem>,
        val hasMoreContent: Boolean,
        val needScrollToFirstPosition: Boolean,
    ) : OffersSearchViewState()

    /**
     * Keeps the loaded list on screen alongside the failure text. The presentation builds this
     * content without a progress row.
     */
    data class ContentWithError(
        val content: Content,
        val message: String
    ) : OffersSearchViewState()
}
