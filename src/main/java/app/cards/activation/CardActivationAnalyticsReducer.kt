/*
 * Wraps an activation reducer so that some activation events are reported to analytics before
 * businessLogic runs. One event is sent when the wrapper is built. After that, invoke matches each
 * incoming event, sends zero, one or two analytics events, and returns whatever businessLogic
 * returns for the same state and event.
 */
package app.cards.activation

import analytics4.AnalyticsListener
import cards.network.OldCardsApiFailure
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.cards.activation.ActivationProcessState
import ru.quasano.money.cards.activation.ActivationState
import ru.evtatia.sdk.march.f_2

class CardActivationAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ActivationProcessState, ActivationState) -> f_2<ActivationProcessState, ActivationState>
) : (ActivationProcessState, ActivationState) -> f_2<ActivationProcessState, ActivationState> {

    init {
        // Sent once per instance, at construction, before any event is reduced.
        analyticsSender.onEvent(AnalyticsEvent("CardActivation"))
    }

    override fun invoke(
        currentState: ActivationProcessState,
        event: ActivationState
    ): f_2<ActivationProcessState, ActivationState> {

        when (event) {
            is ActivationState.CardActivated -> {
                analyticsSender.onEvent(AnalyticsEvent("cardActivated"))
            }

            is ActivationState.ActivationCardError -> {
                // failType is the error of an OldCardsApiFailure, or "other" for any other failure
                // type or a null error.
                analyticsSender.onEvent(
                    AnalyticsEvent("activationCardFail")
                        .addParameter(
                            StringParameter(
                                "failType",
                                (event.fail as? OldCardsApiFailure)?.error ?: "other"
                            )
                        )
                )
            }

            is ActivationState.ShowSetCardPinScreen -> {
                analyticsSender.onEvent(AnalyticsEvent("CardPin"))
            }

            is ActivationState.CardActivatedWithPin -> {
                // Activation with a PIN sends pinCodeSet and then cardActivated, so it is also
                // counted as an activation.
                analyticsSender.onEvent(
                    AnalyticsEvent("pinCodeSet")
                )
                analyticsSender.onEvent(AnalyticsEvent("cardActivated"))
            }
            else -> {}
        }

        return businessLogic(currentState, event)
    }
}
