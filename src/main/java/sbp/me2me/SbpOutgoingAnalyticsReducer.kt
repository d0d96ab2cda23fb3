package sbp.me2me

import app.agreement.state.AgreementState
import app.agreement.state.ContentState
import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

/**
 * Wraps the business logic, sending analytics events for some actions before delegating.
 */
internal class SbpOutgoingAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ContentState, AgreementState) -> f_2<ContentState, AgreementState>
) : (ContentState, AgreementState) -> f_2<ContentState, AgreementState> {

    init {
        // Fires once per reducer instance, when it is constructed.
        analyticsSender.onEvent(AnalyticsEvent("sbp.Me2Me.Outgoing.WaitingScreen"))
    }

    override fun invoke(state: ContentState, action: AgreementState): f_2<ContentState, AgreementState> {
        when (action) {
            is AgreementState.Confirming -> {
                analyticsSender.onEvent(AnalyticsEvent("sbp.Me2Me.Outgoing.SuccessScreen"))
            }
            is AgreementState.Unlinking -> {
                analyticsSender.onEvent(AnalyticsEvent("sbp.Me2Me.Outgoing.EnableTransferWithoutConfirmation"))
            }
            else -> Unit
        }
        // Delegation always happens, whatever event was sent.
        return businessLogic(state, action)
    }
}
