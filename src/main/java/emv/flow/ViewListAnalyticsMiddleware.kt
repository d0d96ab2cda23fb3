/*
 * Wraps a business-logic function of state and action and sends a content.ViewList analytics event
 * before it delegates. The event goes out only when the action is LoadContentSuccess and the state
 * is loading or showing a channel. The result of the wrapped function is returned unchanged.
 */
package emv.flow

import analytics4.AnalyticsListener
import app.content.state.ChannelState
import app.content.state.ContentState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2

internal class ViewListAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (state: ChannelState, action: ContentState) -> f_2<ChannelState, ContentState>
) : (ChannelState, ContentState) -> f_2<ChannelState, ContentState> {

    override fun invoke(
        state: ChannelState,
        action: ContentState
    ): f_2<ChannelState, ContentState> {
        if (action is ContentState.LoadContentSuccess) {
            // Tracking happens before businessLogic runs, so the event reports the channel of the
            // state before the success is applied.
            trackState(state)
        }
        return businessLogic(state, action)
    }

    private fun trackState(state: ChannelState) {
        // All other states send no event.
        when(state) {
            is ChannelState.ChannelLoading -> sendViewEvent(state.channel)
            is ChannelState.Content -> sendViewEvent(state.channel)
            else -> { }
        }
    }

    private fun sendViewEvent(channel: String) {
        analyticsSender.onEvent(
            AnalyticsEvent("content.ViewList")
                .addParameter(StringParameter("channel", channel))
        )
    }
}
