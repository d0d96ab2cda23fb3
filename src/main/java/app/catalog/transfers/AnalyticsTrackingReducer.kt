/*
 * Wraps a transfer screen reducer. Creating it sends one analytics event, and each call passes the
 * state and action unchanged to the wrapped logic and returns its result.
 */
package app.catalog.transfers

import ru.quasano.money.analytics.events.AnalyticsEvent
import analytics4.AnalyticsListener
import app.transfer.state.TransferScreenAction
import app.transfer.state.TransferScreenState
import ru.evtatia.sdk.march.f_2

class AnalyticsTrackingReducer(
    analyticsSender: AnalyticsListener,
    private val businessLogic: (TransferScreenState, TransferScreenAction) -> f_2<TransferScreenState, TransferScreenAction>
) : Function2<TransferScreenState, TransferScreenAction, f_2<TransferScreenState, TransferScreenAction>> {

    /**
     * Runs during construction, so the event is sent even if the reducer is never invoked.
     */
    init {
        analyticsSender.onEvent(
            AnalyticsEvent(
                "catalog.transfers.sng"
            )
        )
    }

    override fun invoke(
        state: TransferScreenState,
        action: TransferScreenAction
    ): f_2<TransferScreenState, TransferScreenAction> {
        return businessLogic(state, action)
    }
}
