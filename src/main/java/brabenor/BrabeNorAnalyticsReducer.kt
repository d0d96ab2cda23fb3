package brabenor

import analytics4.AnalyticsListener
import app.resources.second.CardDialogState
import app.resources.second.CardsScreenState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

// Reports visa alias actions to analytics, then hands them to the business logic.
class BrabeNorAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (CardDialogState, CardsScreenState) -> f_2<CardDialogState, CardsScreenState>
) : (CardDialogState, CardsScreenState) -> f_2<CardDialogState, CardsScreenState> {

    /**
     * Every action is reported before the business logic runs, so events fire even when the action
     * changes nothing.
     */
    override fun invoke(state: CardDialogState, action: CardsScreenState): f_2<CardDialogState, CardsScreenState> {
        when (action) {
                is CardsScreenState.CardsLoading -> {
                    // Event names follow the action branches here, not the action names; keep both
                    // in step when adding cases.
                    analyticsSender.onEvent(AnalyticsEvent("brabeNor.turnOn"))
                }
                is CardsScreenState.AddCard -> {
                   analyticsSender.onEvent(AnalyticsEvent("brabeNor.turnOff"))
                }
                is CardsScreenState.LoadCards -> {
                    analyticsSender.onEvent(AnalyticsEvent("brabeNor.cardIsLinked"))
                }
                is CardsScreenState.CardsRefreshed -> {
                    analyticsSender.onEvent(AnalyticsEvent("brabeNor.assigningCardByDefault"))
                }
                else -> Unit
        }

        // The result comes only from the business logic; analytics never alters state or action.
        return businessLogic(state, action)
    }
}
