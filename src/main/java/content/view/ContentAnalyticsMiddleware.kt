/*
 * Wraps a business logic function that takes a state and an action, and logs analytics first. It
 * has the same function type itself, and each call passes the same state and action to the wrapped
 * function and returns its result unchanged.
 */
package content.view

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2
import uiactions.ButtonAction
import uiactions.StoryState

class ContentAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (StoryState, ButtonAction) -> f_2<StoryState, ButtonAction>
) : (StoryState, ButtonAction) -> f_2<StoryState, ButtonAction> {

    override fun invoke(state: StoryState, action: ButtonAction): f_2<StoryState, ButtonAction> {
        // Only a button push while content is loaded is logged. The event carries that content's
        // id and the type Stories, and any other pair goes straight through.
        if (action is ButtonAction.ButtonPushed && state is StoryState.ContentLoaded) {
            analyticsSender.onEvent(
                AnalyticsEvent("content.ViewDetails.TapOnAction")
                    .addParameter(StringParameter("id", state.contentId))
                    .addParameter(StringParameter("type", "Stories"))
            )
        }
        return businessLogic(state, action)
    }

}
