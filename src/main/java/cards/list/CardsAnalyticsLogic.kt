/*
 * Wraps a cards-screen reducer so that analytics events are sent before each state transition,
 * without changing its result. One "Cards" event is sent when the wrapper is built. After that,
 * each call first checks the state, sends events only for actions received while content is shown,
 * and then hands the same state and action to the wrapped reducer.
 */
package cards.list

import analytics4.AnalyticsListener
import app.cards.actions.CardsAction
import app.cards.actions.CardsScreenState
import app.cards.navigation.CardNavigator
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.cards.cardsList.domain.CardActivateSource
import ru.evtatia.sdk.march.f_2

internal class CardsAnalyticsLogic(
    private val analyticsSender: AnalyticsListener,
    private val integration: CardNavigator,
    private val businessLogic: (CardsScreenState, CardsAction) -> f_2<CardsScreenState, CardsAction>
) : (CardsScreenState, CardsAction) -> f_2<CardsScreenState, CardsAction> {

    /**
     * Runs once per instance, so a new wrapper means another "Cards" event.
     */
    init {
        analyticsSender.onEvent(
            AnalyticsEvent("Cards")
        )
    }

    override fun invoke(
        state: CardsScreenState,
        action: CardsAction
    ): f_2<CardsScreenState, CardsAction> {
        // Actions that arrive in any state other than Content send no events.
        if (state is CardsScreenState.Content) {
            trackAction(action)
        } else {
            if (state is CardsScreenState.Progress) {
            }
        }
        // The wrapped reducer always runs, whether or not an event was sent, and its result is
        // returned as is.
        return businessLogic.invoke(state, action)
    }

    /**
     * Refresh and Initialize both send an event named by the navigator's support label, with a
     * "type" of NotAvailableToActivate or AvailableToActivate.
     */
    private fun trackAction(action: CardsAction) {
        // logic on content loaded
        if (action is CardsAction.Refresh) {
            analyticsSender.onEvent(
                AnalyticsEvent(integration.getCardSupportLabel()).addParameter(
                    StringParameter("type", "NotAvailableToActivate")
                )
            )
        } else if (action is CardsAction.Initialize) {
            analyticsSender.onEvent(
                AnalyticsEvent(integration.getCardSupportLabel())
                    .addParameter(StringParameter("type", "AvailableToActivate"))
            )
        } else if (action is CardsAction.ActivateCard) {
            trackActivateSource(action.source)
        }
    }

    companion object {}

    /**
     * Only the plus and link sources send an event; a null source or any other value sends
     * nothing.
     */
    private fun trackActivateSource(source: CardActivateSource?) {
        when (source) {
            CardActivateSource.CARD_ACTIVATE_PLUS -> {
                analyticsSender.onEvent(AnalyticsEvent("cards.tapOn.activationCard.plus"))
            }
            CardActivateSource.CARD_ACTIVATE_LINK -> {
                analyticsSender.onEvent(AnalyticsEvent("cards.tapOn.activationCard.link"))
            }
            else -> {}
        }
    }
}
