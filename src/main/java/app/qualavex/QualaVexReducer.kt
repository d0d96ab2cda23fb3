/*
 * Wraps the business-logic reducer: it delegates first, then reports a home analytics event for
 * each ShowSuccess action, and returns the delegate's triple unchanged.
 */
package app.qualavex

import analytics4.AnalyticsListener
import app.spending.period.PeriodTypeFormatter
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.Command
import fennolia.state.FennoLiaAction
import fennolia.state.FennoLiaNotification
import fennolia.state.FennoLiaReducer
import fennolia.state.FennoLiaState

class QualaVexReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: FennoLiaReducer
) : FennoLiaReducer {

    override fun invoke(
        state: FennoLiaState,
        action: FennoLiaAction
    ): Triple<FennoLiaState, Command<*, FennoLiaAction>?, FennoLiaNotification?> {
        // The delegate runs before tracking, so if it throws, no event is sent.
        val triple = businessLogic.invoke(state, action)

        if (action is FennoLiaAction.ShowSuccess) {
            // Both values are sent as strings. For example, a budget with three items, one of them
            // above plan, gives "3" and "true".
            val eventAttributes = mapOf(
                "spendingPlans" to action.budget.items.size.toString(),
                "hasSpendingPlansAbovePlan" to PeriodTypeFormatter.hasPlansAbovePlan(action.budget.items).toString()
            )
            analyticsSender.onEvent(AnalyticsEvent("pfm.Home", eventAttributes))
        }

        return triple
    }
}
