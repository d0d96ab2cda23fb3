package app.catalog.transfers

import ru.quasano.money.analytics.events.AnalyticsEvent
import analytics4.AnalyticsListener
import app.transfer.state.TransferEffect
import app.transfer.state.TransferScreenState
import ru.evtatia.sdk.march.f_2

/**
 * Wraps the business-logic reducer so it can be passed wherever a two-argument reducer is
 * expected.
 */
class AnalyticsTrackingReducer(
    analyticsSender: AnalyticsListener,
    private val businessLogic: (TransferScreenState, TransferEffect) -> f_2<TransferScreenState, TransferEffect>
) : Function2<TransferScreenState, TransferEffect, f_2<TransferScreenState, TransferEffect>> {

    /**
     * The event is sent once per reducer instance, at construction, not per action.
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
        action: TransferEffect
    ): f_2<TransferScreenState, TransferEffect> {
        // Delegates unchanged; any per-action tracking would have to wrap this call.
        return businessLogic(state, action)
    }
}
