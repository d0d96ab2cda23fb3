/*
 * Builds the pieces of the shopping search screen. createSearchInteractor combines the catalog,
 * user-action, wishlist and shop repositories into a SearchInteractorImpl exposed as
 * SearchQueryActions. provideViewModel uses that interactor and an AnalyticsListener to build a
 * ViewModel typed over ShopArticleSearchState, ShopCatalogAction and ShopCatalogEffect under the
 * key "ShoppingSearch". provideDebouncer stands apart from both, and each call returns a new
 * Debouncer.
 */
package ru.quasano.money.shopping.di.modules

import androidx.lifecycle.ViewModel
import analytics4.AnalyticsListener
import app.datetime.format.Debouncer
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.UserActionHandler
import shops.repository.WishlistRepository
import ru.quasano.money.shopping.search.impl.SearchBusinessLogic
import ru.quasano.money.shopping.search.impl.SearchInteractorImpl
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import shopping.search.SearchAnalyticsReducer
import shopping.search.SearchQueryActions
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogEffect

/**
 * Module about searching in shopping.
 */
internal class ShoppingSearchModule {

    /**
     * The 500L value is fixed here, so every Debouncer from this module gets the same value.
     */
    fun provideDebouncer(): Debouncer = Debouncer(500L)

    fun createSearchInteractor(
        articlesRepository: ShopCatalogRepository,
        articleUserActionsRepository: UserActionHandler,
        wishlistRepository: WishlistRepository,
        shopsRepository: ShopRepository
    ): SearchQueryActions {
        return SearchInteractorImpl(
            articlesRepository,
            articleUserActionsRepository,
            wishlistRepository,
            shopsRepository
        )
    }

    fun provideViewModel(
        analyticsSender: AnalyticsListener,
        interactor: SearchQueryActions
    ): ViewModel = e<ShopArticleSearchState, ShopCatalogAction, ShopCatalogEffect>(
        "ShoppingSearch",
        {
            // Start with the initial state and render it through the view model dependencies
            f_2.c.a(ShopArticleSearchState.Initial) {
                f {
                    this@e.b().invoke(this@a.c())
                }
            }
        },
        {
            // SearchBusinessLogic is wrapped inside SearchAnalyticsReducer, which is the only part
            // given the analytics sender. The business logic itself gets just the interactor and
            // three values from the enclosing lambda scope.
            SearchAnalyticsReducer(
                analyticsSender,
                SearchBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor
                )
            )
        }
    )

    companion object
}
