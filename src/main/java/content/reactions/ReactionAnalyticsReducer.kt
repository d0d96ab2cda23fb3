/*
 * Sits in front of a content reducer, sends analytics for a few actions, then always delegates to
 * businessLogic with the same state and action. Events depend on the state before the action is
 * applied. A view is logged when loading succeeds from a loading state or when loaded content is
 * closed. A like or dislike is logged only while content is loaded. Each event carries the content
 * id and the content's type name.
 */
package content.reactions

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.milanor.domain.ActiveReaction
import ru.quasano.money.milanor.domain.typeName
import milanor.state.ContentAction
import milanor.state.ContentState
import ru.evtatia.sdk.march.f_2

class ReactionAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ContentState, ContentAction) -> f_2<ContentState, ContentAction>,
) : (ContentState, ContentAction) -> f_2<ContentState, ContentAction> {

    override fun invoke(
        state: ContentState,
        action: ContentAction,
    ): f_2<ContentState, ContentAction> {
        // Any other action, or one of these actions arriving in a different state, sends nothing.
        when (action) {
            is ContentAction.SendReaction -> {
                if (state is ContentState.ContentLoaded) {
                    trackReaction(state, action.reaction)
                }
            }

            is ContentAction.Close -> {
                // Close reuses the content.ViewDetails event name, taking both id and type from
                // the loaded state.
                if (state is ContentState.ContentLoaded) {
                    analyticsSender.onEvent(
                        AnalyticsEvent("content.ViewDetails")
                            .addParameter(StringParameter("id", state.contentId))
                            .addParameter(StringParameter("type", state.content.typeName()))
                    )
                }
            }

            is ContentAction.LoadContentSuccess -> {
                // Here the type name comes from the newly loaded content in the action, while the
                // id comes from the loading state.
                if (state is ContentState.ContentLoading) {
                    analyticsSender.onEvent(
                        AnalyticsEvent("content.ViewDetails")
                            .addParameter(StringParameter("id", state.contentId))
                            .addParameter(StringParameter("type", action.content.typeName()))
                    )
                }
            }

            else -> Unit
        }
        // Delegation runs after the events and gets the pre-action state, so analytics never see
        // the reducer's result.
        return businessLogic(
            state,
            action
        )
    }

    private fun trackReaction(state: ContentState.ContentLoaded, reaction: ActiveReaction) {
        // LIKE and DISLIKE get separate event names but carry the same id and type parameters.
        when (reaction) {
            ActiveReaction.LIKE ->
                analyticsSender.onEvent(
                    AnalyticsEvent("content.ViewDetails.Like")
                        .addParameter(StringParameter("id", state.contentId))
                        .addParameter(StringParameter("type", state.content.typeName()))
                )
            ActiveReaction.DISLIKE ->
                analyticsSender.onEvent(
                    AnalyticsEvent("content.ViewDetails.Dislike")
                        .addParameter(StringParameter("id", state.contentId))
                        .addParameter(StringParameter("type", state.content.typeName()))
                )
        }
    }
}
