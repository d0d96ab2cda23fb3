/*
 * Wraps a search reducer so that analytics are sent before the state changes. Each action is first
 * matched against a few catalog outcomes, which become tracked events. It is then handed unchanged
 * to the wrapped businessLogic, and that Out is returned as is. Building an instance also logs a
 * screen event from the init block. Apart from the two injected collaborators, the class keeps no
 * state of its own.
 */
package shopping.search

import analytics4.AnalyticsListener
import analytics4.trackEvent
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Out

class SearchAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (state: ShopArticleSearchState, action: ShopCatalogAction) -> Out<ShopArticleSearchState, ShopCatalogAction>
) : (ShopArticleSearchState, ShopCatalogAction) -> Out<ShopArticleSearchState, ShopCatalogAction> {
    override fun invoke(
        state: ShopArticleSearchState,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        // Only five action types produce events; every other action falls into the empty else
        // branch and passes through silently.
        when (action) {
            is ShopCatalogAction.SuccessLoaded -> {
                analyticsSender.trackEvent("shopping.Search.ResultList")
            }
            is ShopCatalogAction.SearchFiltersReceived -> {
                // The category name and each filter name below send separate ApplyFilters events
                // under the same filterName key, so one action can emit several events; a null
                // value skips its part.
                action.categoryName?.let {
                    analyticsSender.onEvent(
                        AnalyticsEvent("shopping.Search.ApplyFilters")
                            .addParameter(StringParameter("filterName", it))
                    )
                }
                action.filterNames?.forEach {
                    analyticsSender.onEvent(
                        AnalyticsEvent("shopping.Search.ApplyFilters")
                            .addParameter(StringParameter("filterName", it))
                    )
                }
            }
            is ShopCatalogAction.ChangeSorting -> {
                // A null sortingName sends no event, although the action still reaches
                // businessLogic.
                action.sortingName?.let {
                    analyticsSender.onEvent(
                        AnalyticsEvent("shopping.Search.ApplySorting")
                            .addParameter(StringParameter("sortingName", it))
                    )
                }
            }
            is ShopCatalogAction.AddToWishListSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent("shopping.Wishlist.AddToWishlist")
                        .addParameter(StringParameter("type", "SearchScreen"))
                )
            }
            is ShopCatalogAction.DeleteArticleFromWishListSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent("shopping.Wishlist.DeleteFromWishlist")
                        .addParameter(StringParameter("type", "SearchScreen"))
                )
            }
            else -> {
            }
        }
        // Delegation happens after tracking and for every action, so analytics never change the
        // resulting state or effects.
        return businessLogic(state, action)
    }

    /**
     * Runs once per construction, so each new reducer instance logs the search screen event again.
     */
    init {
        analyticsSender.trackEvent("shopping.Search")
    }
}
