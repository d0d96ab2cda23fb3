/*
 * Wraps a PeriodSpendingsLogic to add analytics. Each action goes to the wrapped logic, and its
 * state, command and effect triple is returned unchanged. A chart type change is also reported to
 * the analytics listener.
 */
package app.obraTro

import analytics4.AnalyticsListener
import ru.quasano.money.pfm.qualaVex.periodSpendings.PeriodSpendingsLogic
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.qualaVex.periodSpendings.Action as Effect
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState
import ru.evtatia.sdk.march.Command
import kotlin.Triple

class MelneRioReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: PeriodSpendingsLogic
) : PeriodSpendingsLogic {

    override fun invoke(
        state: ViewState,
        action: MelneRioAction
    ): Triple<ViewState, Command<*, MelneRioAction>?, Effect?> {
        // Delegates first, so the event is sent only when the wrapped logic returns without
        // throwing.
        val result = businessLogic.invoke(state, action)
        // Only ChartTypeChanged sends an event, tagged with the chosen view's event name; other actions
        // are not tracked.
        when (action) {
            is MelneRioAction.ChartTypeChanged -> {
                val eventName = "pfm.Home.ChangeView"
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        eventName,
                        mapOf("type" to action.type.eventName)
                    )
                )
            }
            else -> Unit
        }
        return result
    }
}
