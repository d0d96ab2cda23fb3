/*
 * Builds the pieces of the search-filter screen. createSearchFilterInteractor wraps a
 * ShopCatalogRepository in SearchFilterInteractorImpl and returns it as a ShopSearchGateway.
 * provideViewModel takes that gateway and builds a ViewModel typed over SearchFilterState,
 * CategoryState and SearchEffect under the key "SearchFilter". The gateway has to exist before the
 * view model, because the business logic is built around it.
 */
package ru.quasano.money.shopping.di.modules

import androidx.lifecycle.ViewModel
import app.shopping.search.ShopSearchGateway
import app.search.state.SearchEffect
import app.search.state.CategoryState
import app.search.state.SearchFilterState
import shops.repository.ShopCatalogRepository
import ru.quasano.money.shopping.search.searchfilter.impl.SearchFilterBusinessLogic
import ru.quasano.money.shopping.search.searchfilter.impl.SearchFilterInteractorImpl
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * Module about searching in shopping.
 */
internal class ShoppingSearchFilterModule {

    fun createSearchFilterInteractor(articlesRepository: ShopCatalogRepository): ShopSearchGateway {
        return SearchFilterInteractorImpl(articlesRepository)
    }

    fun provideViewModel(
        interactor: ShopSearchGateway
    ): ViewModel = e<SearchFilterState, CategoryState, SearchEffect>(
        "SearchFilter",
        {
            // Start with the initial state and render it through the view model dependencies
            f_2.c.a(SearchFilterState.Loading()) {
                f {
                    this@e.b().invoke(this@a.c())
                }
            }
        },
        {
            // The gateway passed to provideViewModel is the only argument here that does not come
            // from the enclosing lambda scope.
            SearchFilterBusinessLogic(
                b(),
                a(),
                c(),
                interactor
            )
        }
    )

    companion object
}
