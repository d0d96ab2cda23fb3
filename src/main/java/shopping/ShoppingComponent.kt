/*
 * Exposes the shopping feature's entry points: its shop API, article navigation, screen factory
 * and integration navigator.
 */
package shopping

import app.article.nav.ArticleNavigator
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi
import shopping2.ShoppingNavigator

interface ShoppingComponent {

    fun getShopApi(): YooshoppingShopApi

    fun getShoppingFeatureApi(): ArticleNavigator

    fun getScreenFactory(): ShoppingScreenFactory

    fun getShoppingIntegration(): ShoppingNavigator
}
