/*
 * Wraps a reducer to send analytics events. It sends one show event when the wrapper is built,
 * then one event per matching action before the wrapped reducer runs. The wrapped reducer's output
 * is returned unchanged.
 */
package app.vallanex.feature

import analytics4.AnalyticsListener
import notifications2.DialogState
import notifications2.NotificationSettingsState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.Out

class AnalyticsTrackingReducer(
        private val analyticsSender: AnalyticsListener,
        private val businessLogic: (DialogState, NotificationSettingsState) -> Out<DialogState, NotificationSettingsState>
) : (DialogState, NotificationSettingsState) -> Out<DialogState, NotificationSettingsState> {

    /**
     * Runs on construction, so building a second wrapper sends show again.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent("vallaNexOffer.show"))
    }

    override fun invoke(
            state: DialogState,
            action: NotificationSettingsState
    ): Out<DialogState, NotificationSettingsState> {
        // Overview sends agree, Loading sends decline, and any other action sends nothing.
        when (action) {
            is NotificationSettingsState.Overview -> {
                analyticsSender.onEvent(AnalyticsEvent("vallaNexOffer.agree"))
            }
            is NotificationSettingsState.Loading -> {
                analyticsSender.onEvent(AnalyticsEvent("vallaNexOffer.decline"))
            }
            else -> {}
        }
        return businessLogic.invoke(state, action)
    }
}
