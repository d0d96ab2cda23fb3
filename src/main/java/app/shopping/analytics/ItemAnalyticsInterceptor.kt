/*
 * Wraps an article-screen reducer so that selected events also emit analytics. invoke matches the
 * incoming ArticleEvent and sends the corresponding AnalyticsEvent through the listener. It then
 * always delegates to businessLogic and returns that f_2 result unchanged, so reporting never
 * alters state or effects. Events not listed here fall through without any analytics.
 */
package app.shopping.analytics

import analytics4.AnalyticsListener
import app.shopping.article.ArticleEvent
import app.shopping.article.ArticleState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2

/**
 * Having the same function type as businessLogic lets this stand wherever the plain reducer is
 * expected.
 */
internal class ItemAnalyticsInterceptor(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ArticleState, ArticleEvent) -> f_2<ArticleState, ArticleEvent>
) : (ArticleState, ArticleEvent) -> f_2<ArticleState, ArticleEvent> {

    override fun invoke(
        state: ArticleState,
        action: ArticleEvent
    ): f_2<ArticleState, ArticleEvent> {
        // Events are reported against the state before the transition, since businessLogic runs
        // only afterwards.
        when (action) {
            is ArticleEvent.LoadContentSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent("shopping.Item").addParameter(
                        StringParameter(
                            "itemId",
                            action.article.id
                        )
                    )
                )
            }
            is ArticleEvent.RefreshRequested -> {
                analyticsSender.onEvent(AnalyticsEvent("shopping.Item.TapOnAboutItem"))
            }
            is ArticleEvent.LoadContentRequested -> {
                // The item id is read from the current state, so the tap is reported only while
                // Content is shown; in any other state nothing is sent.
                if (state is ArticleState.Content) {
                    analyticsSender.onEvent(
                        AnalyticsEvent("shopping.Item.TapOnBuy")
                            .addParameter(StringParameter("itemId", state.article.id))
                    )
                }
            }
            is ArticleEvent.BackPressed -> {
                analyticsSender.onEvent(AnalyticsEvent("shopping.Item.TapOnShopLogo"))
            }
            is ArticleEvent.ShareRequested -> {
                analyticsSender.onEvent(AnalyticsEvent("shopping.Item.TapOnItemType"))
            }
            is ArticleEvent.AddArticleToWishListSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent("shopping.Wishlist.AddToWishlist")
                        .addParameter(StringParameter("type", "ItemScreen"))
                )
            }
            is ArticleEvent.DeleteArticleFromWishListSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent("shopping.Wishlist.DeleteFromWishlist")
                        .addParameter(StringParameter("type", "ItemScreen"))
                )
            }
            else -> Unit
        }
        // Reached for every action, reported or not.
        return businessLogic(state, action)
    }
}
