/*
 * Wraps the view-history reducer: it sends shopping.ViewingHistory once when built, then passes
 * every state and event to businessLogic unchanged.
 */
package app.shopping.viewhistory

import analytics4.AnalyticsListener
import analytics4.trackEvent
import ru.evtatia.sdk.march.f_2
import shop.state2.ArticlesState
import shop.state2.ShopInfoState

class ViewHistoryAnalyticsReducer(
    analyticsSender: AnalyticsListener,
    private val businessLogic: (ArticlesState, ShopInfoState) -> f_2<ArticlesState, ShopInfoState>
) : (ArticlesState, ShopInfoState) -> f_2<ArticlesState, ShopInfoState> {

    init {
        analyticsSender.trackEvent("shopping.ViewingHistory")
    }

    override fun invoke(
        currentState: ArticlesState,
        event: ShopInfoState
    ): f_2<ArticlesState, ShopInfoState> {
        return businessLogic(currentState, event)
    }

    companion object
}
