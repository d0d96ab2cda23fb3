/*
 * Wires the view-history screen: createInteractor builds a ViewHistoryInteractorImpl over the
 * catalog and shop repositories and returns it as a ViewHistoryRepository, the type
 * provideViewModel takes to build a RuntimeViewModel whose business logic sits under an analytics
 * layer.
 */
package ru.quasano.money.shopping.di.modules

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import app.shopping.viewhistory.ViewHistoryAnalyticsReducer
import app.shopping.viewhistory.ViewHistoryRepository
import ru.quasano.money.shopping.view_history.impl.ViewHistoryBusinessLogic
import ru.quasano.money.shopping.view_history.impl.ViewHistoryInteractorImpl
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import shop.state2.ArticlesState
import shop.state2.ShopEffect
import shop.state2.ShopInfoState
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository

class ShoppingViewHistoryModule {

    fun createInteractor(
        repository: ShopCatalogRepository,
        shopsRepository: ShopRepository
    ): ViewHistoryRepository {
        return ViewHistoryInteractorImpl(repository, shopsRepository)
    }

    fun provideViewModel(
        analyticsSender: AnalyticsSender,
        interactor: ViewHistoryRepository
    ): ViewModel {
        // The view model is named ShoppingViewHistory and typed with ArticlesState, ShopInfoState
        // and ShopEffect; it starts from ArticlesState.Initial, and its logic is
        // ViewHistoryBusinessLogic, given showState, showEffect and source from the builder scope
        // plus the interactor, wrapped in ViewHistoryAnalyticsReducer with the same
        // analyticsSender.
        return RuntimeViewModel<ArticlesState, ShopInfoState, ShopEffect>(
            featureName = "ShoppingViewHistory",
            initial = {
                Reducer(ArticlesState.Initial) {
                    input { showState(state) }
                }
            },
            logic = {
                ViewHistoryAnalyticsReducer(
                    analyticsSender,
                    ViewHistoryBusinessLogic(
                        showState,
                        showEffect,
                        source,
                        interactor
                    )
                )
            }
        )
    }

    companion object

}
