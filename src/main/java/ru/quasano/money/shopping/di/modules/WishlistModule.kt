/*
 * Wires the wishlist screen: createInteractor builds a WishlistInteractorImpl from the wishlist,
 * catalog and shop repositories and returns it as a WishlistUseCase, and provideViewModel turns
 * such a use case into a RuntimeViewModel whose WishlistBusinessLogic is wrapped by
 * WishlistAnalyticsReducer with the given analyticsSender.
 */
package ru.quasano.money.shopping.di.modules

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect
import app.article.presentation.ArticleState
import wishlist.WishlistAnalyticsReducer
import wishlist.WishlistUseCase
import ru.quasano.money.shopping.wishlist.impl.WishlistBusinessLogic
import ru.quasano.money.shopping.wishlist.impl.WishlistInteractorImpl
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.WishlistRepository

class WishlistModule {

    fun provideViewModel(
        analyticsSender: AnalyticsSender,
        interactor: WishlistUseCase
    ): ViewModel {
        return RuntimeViewModel<ArticleState, ArticleAction, ArticleEffect>(
            featureName = "WishlistFeature",
            initial = {
                Reducer(ArticleState.Empty) {
                    // Starting from ArticleState.Empty, the initial reducer's first input handler
                    // passes the current state to showState.
                    input { showState(state) }
                    // A second input handler calls loadNextPage on the interactor with an empty
                    // list and null, so the initial stage also starts a page load through the use
                    // case.
                    input { interactor.loadNextPage(emptyList(), null) }
                }
            },
            logic = {
                WishlistAnalyticsReducer(
                    analyticsSender,
                    WishlistBusinessLogic(
                        showState,
                        showEffect,
                        source,
                        interactor
                    )
                )
            }
        )
    }

    fun createInteractor(
        repository: WishlistRepository,
        articlesRepository: ShopCatalogRepository,
        shopsRepository: ShopRepository
    ): WishlistUseCase {
        // Arguments are positional, so the wishlist repository goes first, then the catalog
        // repository, then the shop repository.
        return WishlistInteractorImpl(
            repository,
            articlesRepository,
            shopsRepository
        )
    }

    companion object

}
