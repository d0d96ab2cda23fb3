/*
 * Lets the shop feature build shop intents by passing the context, URL and id unchanged to a
 * ShoppingNavigator and returning its intent as is.
 */
package bonuses.di

import android.content.Context
import android.content.Intent

import di.shopslego.ShopIntentFactory

import shopping2.ShoppingNavigator

class ShoppingIntegrationAdapter(private val shoppingIntegration: ShoppingNavigator) : ShopIntentFactory {

    override fun newShopIntent(context: Context, url: String, id: String): Intent {
        return shoppingIntegration.createArticleUrlIntent(context, url, id)
    }
}
