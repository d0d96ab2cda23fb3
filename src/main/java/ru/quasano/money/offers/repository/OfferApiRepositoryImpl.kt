/*
 * Implements the offer repository over the offers API by filling in request bodies and the mobile
 * UUID, and mostly returns the API outcomes as they come. The mobileUuid function is called again
 * for each request that needs it, so feed, impression and accept calls each carry its current
 * value. Dislike responses are the only ones checked here, through mapResponse, which turns the
 * API's status string into an Outcome.
 */
package ru.quasano.money.offers.repository

import api.error.TechnicalFailure
import offers.api.model.AcceptOfferImpressionIdRequest
import offers.api.model.AcceptOfferPlaceRequest
import offers.api.model.BaseOfferResponse
import offers.api.model.DislikeOfferRequest
import offers.api.model.EventRequest
import offers2.Event
import offers2.Offer
import offers2.OfferApiResponse
import repository.OfferApiRepository
import offers3.OffersApi
import api.result.Outcome
import ru.quasano.money.offers.api.model.DislikeActionType
import ru.quasano.money.offers.api.model.OfferPlaceType

internal class OfferApiRepositoryImpl(
    private val getService: OffersApi,
    private val mobileUuid: () -> String
) : OfferApiRepository {

    // A "success" status without a result falls back to onResponseNull
    private fun <I> mapResponse(
        response: OfferApiResponse<I>,
        onResponseNull: (OfferApiResponse<I>) -> Outcome<I>
    ): Outcome<I> = if (response.status == "success") {
        response.result?.let { Outcome.Success(it) } ?: onResponseNull.invoke(response)
    } else {
        // Any status other than the exact string "success" becomes a generic TechnicalFailure, and
        // none of the response's own details are carried over.
        Outcome.Failure(TechnicalFailure())
    }

    /**
     * Deletes the campaign's accepted state first. A failure there is returned as it is, and the
     * offer is fetched only after that call succeeds.
     */
    override fun getCampaignOffer(campaignId: String): Outcome<Offer> =
        when (val result = getService.deleteAcceptedOffer(campaignId)) {
            is Outcome.Failure -> result
            is Outcome.Success -> fetchCampaignOffer(campaignId)
        }

    override fun getOfferList() = getService.getFilters()

    override fun getOfferFeed(
        limit: Int?,
        after: String?,
        impressionId: String?,
        query: String?,
        placeType: OfferPlaceType,
        categories: List<String>,
        cashbackTypes: List<String>,
    ) = getService.getOffers(
        place = placeType.value,
        metrikaUuid = mobileUuid(),
        limit = limit,
        after = after,
        impressionId = impressionId,
        query = query,
        categories = categories,
        cashbackTypes = cashbackTypes,
    )

    override fun dislikeOffer(
        passportUid: String,
        campaignId: String,
        impressionId: String,
    ): Outcome<BaseOfferResponse> {
        val requestBody = DislikeOfferRequest(
            passportUid = passportUid,
            action = DislikeActionType.SUBMIT,
            campaignId = campaignId,
            viewId = impressionId,
        )
        // The API outcome is passed through flatMap to mapResponse. There, a success status with
        // no result counts as a successful dislike that holds BaseOfferResponse(null) rather than
        // as a failure.
        return getService.dislikePersonalOffer(requestBody).flatMap {
            mapResponse(it) {
                Outcome.Success(BaseOfferResponse(null))
            }
        }
    }

    override fun sendImpressions(impressionId: String, items: List<Event>) =
        getService.sendEvents(
            EventRequest(
                impressionId = impressionId,
                metrikaUuid = mobileUuid(),
                items = items,
            ),
        )

    override fun fetchCampaignOffer(campaignId: String) = getService.getOffer(campaignId)

    // Without an impression id the offer is accepted by its placement
    override fun acceptCampaignOffer(
        campaignId: String,
        impressionId: String,
        placeType: OfferPlaceType
    ): Outcome<Offer> = when (impressionId == "") {
        // Only an exactly empty impressionId takes the placement request. Any other string, even
        // whitespace, is sent as the impression id with the accept-with-details call.
        true -> getService.acceptOffer(
            offerId = campaignId,
            request = AcceptOfferPlaceRequest(
                placeType.value,
                mobileUuid()
            )
        )
        else -> getService.acceptOfferWithDetails(
            offerId = campaignId,
            request = AcceptOfferImpressionIdRequest(
                impressionId,
                mobileUuid()
            )
        )
    }
}
