package shopping.loader

import analytics4.AnalyticsListener
import app.article.state.ArticleState
import app.article.state.ShopAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Out

/**
 * Decorates the shop web view business logic with analytics: every action is first inspected for
 * tracking and then passed unchanged to businessLogic, whose result is returned as is.
 */
class ShopWebReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ArticleState, ShopAction) -> Out<ArticleState, ShopAction>
) : (ArticleState, ShopAction) -> Out<ArticleState, ShopAction> {

    override fun invoke(state: ArticleState, action: ShopAction): Out<ArticleState, ShopAction> {
        // ShopAction.Initial is the answer of a successful wishlist add from the page; like the
        // other shopping screens, the add is tracked only once it succeeded.
        if (action is ShopAction.Initial && (state is ArticleState.Content || state is ArticleState.Error)) {
            analyticsSender.onEvent(
                AnalyticsEvent(ADD_TO_WISHLIST).addParameter(StringParameter("type", SCREEN_NAME))
            )
        }
        return businessLogic(state, action)
    }

    private companion object {
        const val ADD_TO_WISHLIST = "shopping.Wishlist.AddToWishlist"
        const val SCREEN_NAME = "WebViewScreen"
    }
}
