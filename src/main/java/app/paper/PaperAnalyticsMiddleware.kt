/*
 * Wraps a reducer factory so that analytics are sent before the wrapped businessLogic handles each
 * action. An article push or a button push sends a tap event, and closing the screen sends a read
 * event. Both events carry the content id and the type Paper, and they are sent only while the
 * state is Content. The wrapped logic's Reducer is returned as it is, so the wrapper keeps no
 * state of its own.
 */
package app.paper

import analytics4.AnalyticsSender
import app.articles.ArticleAction
import app.articles.ContentState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Reducer

class PaperAnalyticsMiddleware(
    private val analyticsSender: AnalyticsSender,
    private val businessLogic: (ContentState, ArticleAction) -> Reducer<ContentState, ArticleAction>
) : (ContentState, ArticleAction) -> Reducer<ContentState, ArticleAction> {
    override fun invoke(
        state: ContentState,
        action: ArticleAction
    ): Reducer<ContentState, ArticleAction> {
        when(action) {
            is ArticleAction.ArticlePushed,
            is ArticleAction.ButtonPushed -> when(state){
                is ContentState.Content -> analyticsSender.onEvent(
                    AnalyticsEvent(EVENT_TAP_ON_ACTION)
                        .addParameter(StringParameter("id", state.contentId))
                        .addParameter(StringParameter("type", "Paper"))
                )
                else -> Unit
            }
            is ArticleAction.ScreenClosed -> when(state){
                is ContentState.Content -> analyticsSender.onEvent(
                    AnalyticsEvent(EVENT_READ)
                        .addParameter(StringParameter("id", state.contentId))
                        .addParameter(StringParameter("type", "Paper"))
                )
                else -> Unit
            }
            else -> Unit
        }
        // Runs for every action, whether or not an event was sent, so adding this wrapper never
        // changes how the reducer behaves.
        return businessLogic(state, action)
    }

    companion object {
        private const val EVENT_TAP_ON_ACTION = "content.ViewDetails.TapOnAction"
        private const val EVENT_READ = "content.ViewDetails.Read"
    }

}
