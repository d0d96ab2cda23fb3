package ru.quasano.money.pfm.periodDetails.impl

import analytics4.AnalyticsListener
import app.periodDetails.reducer.PeriodDetailsAction
import app.periodDetails.reducer.PeriodDetailsEffect
import app.periodDetails.reducer.PeriodDetailsReducer
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.periodDetails.ScreenState
import ru.evtatia.sdk.march.Command

/**
 * Wraps another PeriodDetailsReducer and returns its result unchanged, adding only an analytics
 * event when the details of a period are loaded.
 */
internal class PeriodDetailsAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: PeriodDetailsReducer
) : PeriodDetailsReducer {

    override operator fun invoke(
        state: ScreenState,
        action: PeriodDetailsAction
    ): Triple<ScreenState, Command<*, PeriodDetailsAction>?, PeriodDetailsEffect?> {
        // The wrapped logic runs first, so the event is sent after the new state has been
        // computed.
        return businessLogic(state, action).also {
            if (action is PeriodDetailsAction.Loaded) {
                analyticsSender.onEvent(AnalyticsEvent("pfm.Home.PeriodDetails"))
            }
        }
    }
}
