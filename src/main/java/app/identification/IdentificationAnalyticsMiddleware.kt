package app.identification

import analytics4.AnalyticsListener
import identification.state.FlowState
import identification.state.IdentificationState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Out

/**
 * Reports the outcome of the FNS identification success screen and hands every action to the
 * wrapped business logic unchanged.
 */
class IdentificationAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (FlowState, IdentificationState) -> Out<FlowState, IdentificationState>
) : (FlowState, IdentificationState) -> Out<FlowState, IdentificationState> {

    override fun invoke(state: FlowState, action: IdentificationState): Out<FlowState, IdentificationState> {
        // Init carries the kind of success the screen shows, so the event is sent once per shown result.
        if (action is IdentificationState.Init) {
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
