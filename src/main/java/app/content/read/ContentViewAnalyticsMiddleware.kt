/*
 * Wraps a state-and-action function: invoke sends an analytics event when the state is Content and
 * the action is Idle, then always calls the wrapped function and returns its result unchanged.
 * Each matching call sends another event.
 */
package app.content.read

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2
import storiesState.StoriesState
import storiesState.StoriesStatus

/**
 * Reports a content view event to analytics before passing the action on to the business logic.
 */
class ContentViewAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (state: StoriesState, action: StoriesStatus) -> f_2<StoriesState, StoriesStatus>
) : (StoriesState, StoriesStatus) -> f_2<StoriesState, StoriesStatus> {

    override fun invoke(
        state: StoriesState,
        action: StoriesStatus
    ): f_2<StoriesState, StoriesStatus> {
        // The Content check also smart-casts state so milaNor.contentId can be read; every other
        // pair goes straight to the business logic.
        if (action is StoriesStatus.Idle && state is StoriesState.Content) {
            analyticsSender.onEvent(
                AnalyticsEvent("content.ViewDetails.Read")
                    .addParameter(StringParameter("id", state.milaNor.contentId))
                    .addParameter(StringParameter("type", "Stories"))
            )
        }
        return businessLogic(state, action)
    }
}
