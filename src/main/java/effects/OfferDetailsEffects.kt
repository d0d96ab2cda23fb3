package effects

import analytics4.AnalyticsListener
import android.os.Bundle
import app.analytics2.AnalyticsArgs
import offers.details.state.OfferReducer
import offers.details.state.OfferState
import offers2.Event
import repository.OfferApiRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.offers.api.model.EventType
import ru.quasano.money.offers.details.OfferDetailsEvent
import ru.quasano.money.offers.details.OfferDetailsState
import ru.quasano.money.offers.details.OfferIntent
import ru.evtatia.sdk.march.Command

/**
 * Wraps the offer details logic: the first time the offer is loaded it reports the details view
 * (an analytics event with the referrer and the view event of the offer's impression), then hands
 * every action on to [offerDetailsBusinessLogic] unchanged.
 */
class OfferDetailsEffects(
    private val offerDetailsBusinessLogic: OfferReducer,
    private val analyticsSender: AnalyticsListener,
    private var needToSendAnalytics: Boolean,
    private val referrerBundleInfo: Bundle?,
    private val offerIntent: OfferIntent,
    private val offerApiRepository: OfferApiRepository
) : OfferReducer {

    override fun invoke(
        state: OfferDetailsState,
        action: OfferDetailsEvent
    ): Triple<OfferDetailsState, Command<*, OfferDetailsEvent>?, OfferState?> {
        if (action is OfferDetailsEvent.OfferLoaded && needToSendAnalytics) {
            // Reloads and retries load the offer again; the view is reported once.
            needToSendAnalytics = false
            trackDetailsView()
        }
        return offerDetailsBusinessLogic(state, action)
    }

    private fun trackDetailsView() {
        val campaignId = offerIntent.offer.campaignId
        val event = AnalyticsEvent("offers.OfferDetails")
            .addParameter(StringParameter("campaignId", campaignId))
            .addParameter(StringParameter("place", offerIntent.source.value))
        // The referrer is added only when the screen was opened with analytics arguments.
        event.addParameter(referrerBundleInfo?.let { AnalyticsArgs.getReferrerInfo(it) })
        analyticsSender.onEvent(event)

        offerApiRepository.sendImpressions(
            offerIntent.impressionId,
            listOf(Event(eventType = EventType.OFFER_DETAILS_VIEW, offerId = campaignId, place = offerIntent.source))
        )
    }
}
