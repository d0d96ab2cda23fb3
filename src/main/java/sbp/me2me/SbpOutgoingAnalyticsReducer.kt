/*
 * Wraps a ContentState and AgreementAction reducer so that analytics events are sent as actions
 * pass through. It then delegates to the wrapped business logic. The wrapper is itself a function
 * of the same shape, so it can be used wherever the plain reducer is expected. One event is sent
 * when an instance is created, and one more for each Confirming or Unlinking action.
 */
package sbp.me2me

import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

internal class SbpOutgoingAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ContentState, AgreementAction) -> f_2<ContentState, AgreementAction>
) : (ContentState, AgreementAction) -> f_2<ContentState, AgreementAction> {

    /**
     * The waiting-screen event fires once per instance, at construction, not once per action.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent("sbp.Me2Me.Outgoing.WaitingScreen"))
    }

    override fun invoke(state: ContentState, action: AgreementAction): f_2<ContentState, AgreementAction> {
        // Events are sent before delegating, so they fire even if businessLogic then throws. All
        // other actions send no event.
        when (action) {
            is AgreementAction.Confirming -> {
                analyticsSender.onEvent(AnalyticsEvent("sbp.Me2Me.Outgoing.SuccessScreen"))
            }
            is AgreementAction.Unlinking -> {
                analyticsSender.onEvent(AnalyticsEvent("sbp.Me2Me.Outgoing.EnableTransferWithoutConfirmation"))
            }
            else -> Unit
        }
        // The wrapper returns the result of businessLogic untouched and never alters the state or
        // the action.
        return businessLogic(state, action)
    }
}
