/*
 * Creates the category screen's ViewModel. It sets up a "CategoryFeature" over CatalogState,
 * WishListEvent and ShopInfoAction, starting in Loading for the given category. A
 * CategoryBusinessLogic is wrapped in a CategoryAnalyticsReducer that reports events with the
 * category title.
 */
package ru.quasano.money.shopping.category.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.shopping.category.CategoryAnalyticsReducer
import app.shopping.category.ShopCatalogLoader
import shop.state.CatalogState
import shop.state.ShopInfoAction
import shop.state.WishListEvent

internal class CategoryViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val interactor: ShopCatalogLoader,
    private val categoryId: String,
    private val categoryTitle: String
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<CatalogState, WishListEvent, ShopInfoAction>("CategoryFeature", {
            // The feature starts in Loading with categoryId, and both f blocks below are set up
            // against that initial state.
            f_2.c.a(CatalogState.Loading(categoryId)) {
                f { this@e.b().invoke(this@a.c()) }
                // Only categoryId selects the catalog to load; categoryTitle is used only by the
                // analytics reducer.
                f { interactor.loadShopCatalog(categoryId) }
            }
        }) {
            // The same interactor instance serves both the loading block above and the business
            // logic, together with the receiver's b(), a() and c().
            CategoryAnalyticsReducer(
                analyticsSender,
                CategoryBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor
                ),
                categoryTitle
            )
        } as T
    }

    companion object
}
