package app.identification

import analytics4.AnalyticsListener
import identification.state.FnsIdentificationSuccessState
import identification.state.FnsIdentificationSuccessAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Out

/**
 * Reports the outcome of the FNS identification success screen and hands every action to the
 * wrapped business logic unchanged.
 */
class IdentificationAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (FnsIdentificationSuccessState, FnsIdentificationSuccessAction) -> Out<FnsIdentificationSuccessState, FnsIdentificationSuccessAction>
) : (FnsIdentificationSuccessState, FnsIdentificationSuccessAction) -> Out<FnsIdentificationSuccessState, FnsIdentificationSuccessAction> {

    override fun invoke(state: FnsIdentificationSuccessState, action: FnsIdentificationSuccessAction): Out<FnsIdentificationSuccessState, FnsIdentificationSuccessAction> {
        // Init carries the kind of success the screen shows, so the event is sent once per shown result.
        if (action is FnsIdentificationSuccessAction.Init) {
            analyticsSender.onEvent(
                AnalyticsEvent(EVENT_SUCCESS)
                    .addParameter(StringParameter("type", action.successType.name))
            )
        }
        return businessLogic(state, action)
    }

    companion object {
        private const val EVENT_SUCCESS = "identification.Success"
    }
}
