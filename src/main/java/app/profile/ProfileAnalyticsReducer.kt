/*
 * Wraps a business-logic reducer and sends analytics events for some actions before delegating.
 * Events are sent only while the current state is ContentState.Content. The delegate's result is
 * returned unchanged, and it runs for every state.
 */
package app.profile

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2
import ui.content.state.ContentState
import ui.content.state.LoadState

class ProfileAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ContentState, LoadState) -> f_2<ContentState, LoadState>,
) : (ContentState, LoadState) -> f_2<ContentState, LoadState> {

    override fun invoke(state: ContentState, action: LoadState): f_2<ContentState, LoadState> {
        if (state is ContentState.Content) {
            trackAction(action)
        }
        return businessLogic(state, action)
    }

    private fun trackAction(action: LoadState) {
        when {
            // An Idle action reports the copy-wallet-number event with the Profile screen
            // parameter.
            action is LoadState.Idle -> analyticsSender.onEvent(
                event = AnalyticsEvent("copyWalletNumber")
                    .addParameter(StringParameter("screen", "Profile"))
            )
            // A successful load reports the red-bell event only when new notifications exist. A
            // success without them sends nothing.
            action is LoadState.LoadContentSuccess && action.isExistNewNotifications -> analyticsSender.onEvent(
                event = AnalyticsEvent("profile.bellRedIndicatorOn")
            )
            else -> Unit
        }
    }
}
