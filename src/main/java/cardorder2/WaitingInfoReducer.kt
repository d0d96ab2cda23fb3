/*
 * Wraps a card-order reducer to send analytics events for the waiting-info screen without changing
 * the state logic. It sends one event on construction, then maps certain actions to events before
 * handing each call to the wrapped businessLogic.
 */
package cardorder2

import analytics4.AnalyticsListener
import cardorder.flow.CardCloseAction
import cardorder.flow.CardOrderContent
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

class WaitingInfoReducer(
    private val analyticsSender: AnalyticsListener,
    businessLogic: (CardOrderContent, CardCloseAction) -> f_2<CardOrderContent, CardCloseAction>
) : (CardOrderContent, CardCloseAction) -> f_2<CardOrderContent, CardCloseAction> {

    private val businessLogic = businessLogic

    /**
     * The info event fires once for each instance created, not once for each action handled.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.Waiting.Info"))
    }

    override fun invoke(
        state: CardOrderContent,
        action: CardCloseAction
    ): f_2<CardOrderContent, CardCloseAction> {
        // Only these three action types produce an event; every other action passes through
        // silently.
        when (action) {
            is CardCloseAction.ErrorInOrderToAnalytics -> {
                analyticsSender
                    .onEvent(AnalyticsEvent("cards.PlasticCard.Waiting.Info.Error"))
            }
            is CardCloseAction.WontTakeToAnalytics -> {
                analyticsSender
                    .onEvent(AnalyticsEvent("cards.PlasticCard.Waiting.Info.WontTake"))
            }
            is CardCloseAction.HandleCloseCardSuccess -> {
                analyticsSender
                    .onEvent(AnalyticsEvent("cards.PlasticCard.Waiting.Info.WontTake.Approve"))
            }
            else -> {}
        }
        // The returned value comes entirely from businessLogic, and the event has already been
        // sent even if this call throws.
        return businessLogic(state, action)
    }
}
