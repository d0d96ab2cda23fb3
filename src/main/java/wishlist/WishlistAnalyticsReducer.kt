/*
 * Wraps an article reducer function to add wishlist analytics and leaves the state logic to
 * businessLogic. Constructing it sends the screen event once. Each invoke reports a deletion event
 * on RemoveArticleSuccess and then always delegates.
 */
package wishlist

import analytics4.AnalyticsListener
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Reducer

class WishlistAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ArticleState, ArticleAction) -> Reducer<ArticleState, ArticleAction>
) : (ArticleState, ArticleAction) -> Reducer<ArticleState, ArticleAction> {

    init {
        analyticsSender.onEvent(AnalyticsEvent("shopping.Wishlist"))
    }

    override fun invoke(
        state: ArticleState,
        action: ArticleAction
    ): Reducer<ArticleState, ArticleAction> {
        // Analytics goes out before the wrapped reducer runs, so it is sent even if businessLogic
        // throws.
        when (action) {
            is ArticleAction.RemoveArticleSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent("shopping.Wishlist.DeleteFromWishlist")
                        .addParameter(StringParameter("type", "WishlistScreen"))
                )
            }
            else -> {}
        }
        return businessLogic(state, action)
    }
}
