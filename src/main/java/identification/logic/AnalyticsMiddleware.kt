package identification.logic

import analytics4.AnalyticsListener
import app.showcase.state.ShowcaseViewAction
import app.showcase.state.ShowcaseViewState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2

/**
 * Sends the analytics of the FNS second-document screen and hands every action to the business
 * logic unchanged.
 */
class AnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ShowcaseViewState, ShowcaseViewAction) -> f_2<ShowcaseViewState, ShowcaseViewAction>
) : (ShowcaseViewState, ShowcaseViewAction) -> f_2<ShowcaseViewState, ShowcaseViewAction> {

    override fun invoke(
        state: ShowcaseViewState,
        action: ShowcaseViewAction
    ): f_2<ShowcaseViewState, ShowcaseViewAction> {
        // Same events as the other identification screens: a successful submit and the errors.
        when (action) {
            is ShowcaseViewAction.Initial -> if (state is ShowcaseViewState.Content) {
                analyticsSender.onEvent(
                    AnalyticsEvent(eventName = "identification.Submit")
                        .addParameter(StringParameter(name = "type", value = "success"))
                )
            }
            is ShowcaseViewAction.FailLoadedShowcase,
            is ShowcaseViewAction.FailSubmittedData ->
                analyticsSender.onEvent(AnalyticsEvent(eventName = "identification.Error"))
            else -> Unit
        }
        return businessLogic(state, action)
    }
}
