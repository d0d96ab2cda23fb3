/*
 * Wraps a transfer reducer so that creating the wrapper sends one waiting-screen analytics event,
 * after which it behaves exactly like the wrapped function. Because it implements the same
 * function type, it can be used wherever the bare reducer is expected.
 */
package app.transfers

import analytics4.AnalyticsListener
import app.transfer.model2.TransferState
import app.transfer.model2.TransferStatusAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

class WaitingScreenLogic(
    analyticsSender: AnalyticsListener,
    private val businessLogic: (TransferState, TransferStatusAction) -> f_2<TransferState, TransferStatusAction>,
) : (TransferState, TransferStatusAction) -> f_2<TransferState, TransferStatusAction> {

    /**
     * The event is sent once per instance, at construction, not on each invoke.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent(EVENT_REPORT_WAITING_SCREEN))
    }

    override fun invoke(
        state: TransferState,
        action: TransferStatusAction,
    ): f_2<TransferState, TransferStatusAction> = businessLogic(state, action)

    private companion object {
        const val EVENT_REPORT_WAITING_SCREEN = "sbp.Me2Me.Incoming.WaitingScreen"
    }
}
