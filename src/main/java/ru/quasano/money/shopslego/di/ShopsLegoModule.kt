/*
 * Builds the shops feature graph, where one repository over the shopping API feeds two
 * interactors, each driving a RuntimeViewModel registered under a string key. The keyed map of
 * ViewModel providers is wrapped in one ViewModelProvider.Factory, so screens ask for a model by
 * "ShopsLego" or "AllShops". Each model first shows its starting state, then starts a load. Later
 * messages go through a reducer built around business logic that shares the model's showState,
 * showEffect and source.
 */
package ru.quasano.money.shopslego.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import app.shops.preview.ShopPreviewResult
import app.shops.preview.ShopsPreviewAction
import app.shops.preview.ShopsPreviewMessage
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import di.shopslego.ShopsFragmentProvider
import di.shopslego.ShopsLegoFragmentProvider
import javax.inject.Provider
import ru.quasano.money.shopslego.allShops.impl.AllShopsBusinessLogic
import ru.quasano.money.shopslego.allShops.impl.AllShopsInteractorImpl
import ru.quasano.money.shopslego.mainScreenShops.impl.ShopsLegoBusinessLogic
import ru.quasano.money.shopslego.mainScreenShops.impl.ShopsLegoInteractorImpl
import ru.quasano.money.shopslego.repository.ShopsLegoRepositoryImpl
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi
import shop.promo.ShopPromoMessage
import shop.promo.ShopPromoResult
import shop.promo.ShopPromoAction
import shops.ShopsPreviewRepository
import shopsList.ShopsListReducer
import shopslist.ShopsListReducer as ShopsLegoReducer
import shopsList.AllShopsInteractor
import shopslist.ShopsLegoInteractor

@Module
class ShopsLegoModule {

    /**
     * Exposes the concrete provider as ShopsFragmentProvider, so callers depend only on that type.
     */
    @Provides
    fun provideFeatureFragmentFactory(shopsLegoFeatureFragmentFactoryImpl: ShopsLegoFragmentProvider): ShopsFragmentProvider {
        return shopsLegoFeatureFragmentFactoryImpl
    }

    /**
     * Both interactors below get their ShopsPreviewRepository from here; with no scope annotation,
     * Dagger makes a new one for each request.
     */
    @Provides
    fun provideShopsLegoRepository(
        shoppingApi: YooshoppingShopApi,
    ): ShopsPreviewRepository {
        return ShopsLegoRepositoryImpl(
            api = shoppingApi
        )
    }

    @Provides
    fun provideShopsLegoInteractor(
        repository: ShopsPreviewRepository,
    ): ShopsLegoInteractor {
        return ShopsLegoInteractorImpl(repository)
    }

    /**
     * Registered in the ViewModel map under "ShopsLego"; the factory finds models by this key, so
     * renaming it breaks lookup for screens using the old key.
     */
    @Provides
    @IntoMap
    @StringKey("ShopsLego")
    fun provideShopsLegoViewModel(
        interactor: ShopsLegoInteractor,
        analyticsSender: AnalyticsListener,
    ): ViewModel = RuntimeViewModel<ShopPromoResult, ShopPromoAction, ShopPromoMessage>(
        "ShopsLego",
        {
            // Render the initial state, then start loading the shops
            Out(ShopPromoResult.Empty) {
                // The state is shown before the load starts, so the screen renders Empty while
                // shops are fetched.
                input {
                    showState(state)
                }
                input {
                    interactor.loadShops()
                }
            }
        },
        {
            ShopsLegoReducer(
                analyticsSender = analyticsSender,
                businessLogic = ShopsLegoBusinessLogic(
                    showState = showState,
                    showEffect = showEffect,
                    source = source,
                    interactor = interactor
                )
            )
        }
    )

    @Provides
    fun provideAllShopsInteractor(
        repository: ShopsPreviewRepository,
    ): AllShopsInteractor {
        return AllShopsInteractorImpl(repository)
    }

    @Provides
    @IntoMap
    @StringKey("AllShops")
    fun provideAllShopsViewModel(
        interactor: AllShopsInteractor,
        analyticsSender: AnalyticsListener,
    ): ViewModel = RuntimeViewModel<ShopPreviewResult, ShopsPreviewAction, ShopsPreviewMessage>(
        "AllShops",
        {
            // Render the initial state, then start loading the first shops
            Out(ShopPreviewResult.Loading) {
                input {
                    showState(state)
                }
                input {
                    interactor.loadShopPreviewList()
                }
            }
        },
        {
            // Uses the shopsList reducer, while the ShopsLego model uses the shopslist reducer
            // imported as ShopsLegoReducer.
            ShopsListReducer(
                analyticsSender = analyticsSender,
                businessLogic = AllShopsBusinessLogic(
                    showState = showState,
                    showEffect = showEffect,
                    source = source,
                    interactor = interactor
                )
            )
        }
    )

    @Provides
    fun provideViewModelFactory(
        creators: Map<String, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory {
        return ViewModelKeyedFactory(creators)
    }

    companion object
}
