/*
 * Builds the ShopsDependencies object that the shop feature reads. Analytics and the shop API come
 * from two component holders, and the failure message provider comes from the constructor. Both
 * components are looked up once, when the object is created. Every property getter then asks them
 * again on each read.
 */
package bonuses.di

import analytics4.AnalyticsListener

import app.common.messages.ResourceFailureMessageProvider

import di.shopslego.ShopIntentFactory
import di.shopslego.ShopsDependencies

import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder

import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi

class ShoppingDependencies(private val baseErrorMessageRepository: ResourceFailureMessageProvider) {

    fun createFeatureComponent(): ShopsDependencies {
        return object : ShopsDependencies {

            private val appComponent = CommonFeatureComponentHolder.getComponent()
            private val shoppingComponent = ShoppingFeatureComponentHolder.getComponent()

            override val analyticsSender: AnalyticsListener
                get() = appComponent.provideAnalyticsClient()

            /**
             * Each read wraps the navigator in a new adapter, so callers get a fresh instance
             * every time.
             */
            override val shopIntentFactory: ShopIntentFactory
                get() = ShoppingIntegrationAdapter(shoppingComponent.getShoppingIntegration())

            override val shopApi: YooshoppingShopApi
                get() = shoppingComponent.getShopApi()

            override val cardService: ResourceFailureMessageProvider
                get() = baseErrorMessageRepository
        }
    }
}
