/*
 * Drives the marketing-carousel offer screen: it reports view and link analytics events, accepts a
 * campaign offer through the repository on the presenter's background runner, and turns the answer
 * into a view action. A successful accept sets the accepted flag, and close later passes that flag
 * to the view through notifyUpdated, so a close after a success reports true and any earlier close
 * reports false. A failed accept is turned into a message by the failure provider and shown as an
 * error.
 */
package ru.quasano.money.offers.promo

import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import offers2.Offer
import selvinor.OfferView
import selvinor.OfferPresenter
import repository.OfferApiRepository
import api.result.Outcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.api.model.OfferPlaceType

internal class SelviNorPresenter(
    view: OfferView,
    private val offerApiRepository: OfferApiRepository,
    private val errorMessageRepository: FailureMessageProvider,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    executors: Runners
) : AbstractProgressPresenter<OfferView>(executors, view), OfferPresenter {
    /**
     * Set only on a successful accept and never reset, so it stays true for the rest of the
     * presenter's life.
     */
    private var accepted = false

    /**
     * The campaign type picks what the view does with the returned shop URL: a banner opens the
     * shop and then closes with accepted true, a promo opens the URL as an offer, and any other
     * type opens it as a link. With no URL the screen only closes. In every case the accept
     * analytics event is sent after the view action.
     */
    private fun parseSuccessAcceptResponse(response: Outcome.Success<Offer>, campaignId: String, merchantName: String?) {
        accepted = true
        val shopUrl = response.value.accept?.shopUrl
        if (shopUrl != null) {
            when (response.value.type) {
                CampaignType.BANNER -> {
                    onView { openShop(shopUrl) }
                    close()
                }
                CampaignType.PROMO -> onView { openOffer(shopUrl) }
                else -> onView { openLink(shopUrl) }
            }
        } else {
            close()
        }
        val event = AnalyticsEvent("marketingOffers.AcceptOffer")
        event.addParameter(StringParameter("campaignId", campaignId))
        merchantName?.also { event.addParameter(StringParameter("merchantName", it)) }
        event.addParameter(StringParameter("place", OfferPlaceType.MARKETING_CAROUSEL.value))
        sendAnalytics(event)
    }

    override fun openUrl(url: String) {
        sendAnalytics(AnalyticsEvent("marketingOffers.GoToUrl"))
        onView { openOffer(url) }
    }

    override fun close() {
        onView { notifyUpdated(accepted) }
    }

    override fun showCampaign(campaignId: String?, merchantName: String?) {
        val event = AnalyticsEvent("marketingOffers.ViewScreen")
        campaignId?.also { event.addParameter(StringParameter("campaignId", it)) }
        merchantName?.also { event.addParameter(StringParameter("merchantName", it)) }
        event.addParameter(StringParameter("place", OfferPlaceType.MARKETING_CAROUSEL.value))
        sendAnalytics(event)
    }

    override fun trackImpression(campaignId: String, merchantName: String?, impressionId: String) =
        backgroundExecutor {
            when (val response = offerApiRepository
                .acceptCampaignOffer(campaignId, impressionId, OfferPlaceType.MARKETING_CAROUSEL)
            ) {
                is Outcome.Success -> parseSuccessAcceptResponse(response, campaignId, merchantName)
                is Outcome.Failure -> {
                    val message = errorMessageRepository.getFailureMessage(response.error)
                    onView { showError(message) }
                }
            }
        }
}
