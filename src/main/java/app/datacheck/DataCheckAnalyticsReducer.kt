/*
 * Wraps a state reducer so that building the wrapper sends one analytics event. After that it
 * behaves exactly like the reducer it was given. Callers use it as a plain (State, Action)
 * function and get back the wrapped function's Out unchanged.
 */
package app.datacheck

import analytics4.AnalyticsListener
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.Action
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.State
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Out

// Reports the data-check event once on creation and delegates all actions to the business logic.
class DataCheckAnalyticsReducer(analyticsSender: AnalyticsListener,
                                private val businessLogic: (State, Action) -> Out<State, Action>
): (State, Action) -> Out<State, Action> {

    init {
        // Sends "identification.DataCheck" with status "secondDocumentIsRequired". Each new
        // instance sends it again, so the event count equals the number of instances built.
        analyticsSender.onEvent(
            AnalyticsEvent("identification.DataCheck").apply {
                addParameter(StringParameter("status", "secondDocumentIsRequired"))
            }
        )
    }

    /**
     * Adds no logic of its own, so the result is exactly businessLogic's Out.
     */
    override fun invoke(state: State, action: Action) = businessLogic(state, action)

    companion object
}
