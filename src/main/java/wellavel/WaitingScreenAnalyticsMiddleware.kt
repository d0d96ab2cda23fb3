/*
 * Wraps the card-delivery reducer function to send analytics events. invoke sends a matching
 * AnalyticsEvent for four action types, then always delegates to businessLogic and returns its
 * Reducer unchanged. The state logic therefore behaves the same with or without this wrapper.
 */
package wellavel

import analytics4.AnalyticsListener
import app.cards.presentation.toServerName
import carddelivery.CardAction
import carddelivery.CardDeliveryState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.Reducer

internal class WaitingScreenAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (CardDeliveryState, CardAction) -> Reducer<CardDeliveryState, CardAction>
) : (CardDeliveryState, CardAction) -> Reducer<CardDeliveryState, CardAction> {

    override fun invoke(
        state: CardDeliveryState,
        action: CardAction
    ): Reducer<CardDeliveryState, CardAction> {
        // Events are sent before businessLogic runs, so they fire even if it throws. The
        // view-screen event carries the delivery stage under "status", converted by toServerName,
        // and all other actions pass through with no event.
        when (action) {
            is CardAction.StartDeliveryDetailsAnalyticsAction ->
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        "cards.PlasticCard.Waiting.ViewScreen",
                        mapOf("status" to action.deliveryStage.toServerName())
                    )
                )
            is CardAction.CopyTrackNumberAction ->
                analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.Waiting.CopyTrack"))
            is CardAction.ToStepsAnalyticsAction ->
                analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.Waiting.Step"))
            is CardAction.ToPostSiteAnalyticsAction ->
                analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.Waiting.GoToRussianPostSite"))
            else -> Unit
        }

        return businessLogic(state, action)
    }
}
