/*
 * Declares shop loading and building a ShopPromoAction from a promo list and a selected id.
 */
package shopslist

import app.shop.preview.ShopPromo
import shop.promo.ShopPromoAction

interface ShopsLegoInteractor {

    suspend fun loadShops(): ShopPromoAction

    fun createShopPromoAction(shopPromos: List<ShopPromo>, shopPromoId: String): ShopPromoAction
}
