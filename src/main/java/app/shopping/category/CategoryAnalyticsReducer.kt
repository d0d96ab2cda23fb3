/*
 * Wraps the category catalog reducer to report analytics, then returns businessLogic's result for
 * the same state and event unchanged. Building it sends one category event carrying the title.
 * invoke then matches the event and sends at most one further event with a label or type
 * parameter.
 */
package app.shopping.category

import analytics4.AnalyticsListener
import app.shopping.mapper.filterFlagLabel
import app.shopping.mapper.sortByLabel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2
import shop.state.CatalogState
import shop.state.WishListEvent

class CategoryAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (CatalogState, WishListEvent) -> f_2<CatalogState, WishListEvent>,
    categoryTitle: String
) : (CatalogState, WishListEvent) -> f_2<CatalogState, WishListEvent> {

    init {
        // categoryTitle is not stored; it is only read here, once per instance.
        analyticsSender.onEvent(AnalyticsEvent("shopping.Category").addParameter(StringParameter("categoryName", categoryTitle)))
    }

    override fun invoke(
        currentState: CatalogState,
        event: WishListEvent
    ): f_2<CatalogState, WishListEvent> {
        when (event) {
            is WishListEvent.ChangeSorting -> {
                analyticsSender.onEvent(AnalyticsEvent("shopping.Category.ApplySorting").addParameter(StringParameter("sortingName", event.sorting.sortByLabel())))
            }
            is WishListEvent.ChangeFilters -> {
                analyticsSender.onEvent(AnalyticsEvent("shopping.Category.ApplyFilters").addParameter(StringParameter("filterName", event.sorting.filterFlagLabel())))
            }
            is WishListEvent.Dismissed -> {
                // Both wishlist events carry type CategoryScreen as their only parameter.
                analyticsSender.onEvent(AnalyticsEvent("shopping.Wishlist.AddToWishlist").addParameter(StringParameter("type", "CategoryScreen")))
            }
            is WishListEvent.Refreshing -> {
                analyticsSender.onEvent(AnalyticsEvent("shopping.Wishlist.DeleteFromWishlist").addParameter(StringParameter("type", "CategoryScreen")))
            }
            else -> {}
        }

        // Events with no matching branch send nothing but still reach businessLogic.
        return businessLogic(currentState, event)
    }
}
