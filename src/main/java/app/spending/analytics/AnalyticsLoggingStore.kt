/*
 * Wraps a SpendingReducer: each call is handed to the wrapped reducer first and its result is
 * returned unchanged. The only added behaviour is sending an analytics event when a ChangePeriod
 * action arrives while the incoming state is Content.
 */
package app.spending.analytics

import analytics4.AnalyticsListener
import app.spending.period.PeriodTypeFormatter
import app.qualavex.screen.SpendingReducer
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexRoute
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.evtatia.sdk.march.Command

/**
 * Декоратор логики стора для логирования действий в библиотеке аналитики.
 *
 * @param analyticsSender    библиотека аналитики
 * @param businessLogic      бизнесовая логика стора.
 */
internal class AnalyticsLoggingStore(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: SpendingReducer,
) : SpendingReducer {

    override fun invoke(
        state: UiState,
        action: QualaVexAction
    ): Triple<UiState, Command<*, QualaVexAction>?, QualaVexRoute?> {
        // Reduction runs first, and the checks below look only at the incoming state and action,
        // never at the new state.
        val result = businessLogic.invoke(state, action)
        when (action) {
            is QualaVexAction.ChangePeriod -> {
                // The state tested is the one before the action, so a period change made from any
                // other state sends no event.
                if (state is UiState.Content) {
                    val event = AnalyticsEvent(
                        eventName = "pfm.Home.ChangePeriod",
                        attributes = mapOf(
                            "type" to PeriodTypeFormatter.format(action.period)
                        )
                    )
                    // The event carries the period type text from PeriodTypeFormatter under the
                    // type attribute.
                    analyticsSender.onEvent(event)
                }
            }
            else -> {
            }
        }
        // The wrapped reducer's triple is returned as is, so logging never changes state, command
        // or route.
        return result
    }

}
