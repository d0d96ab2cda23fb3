package shopslist

import app.shop.preview.ShopPromo
import shop.promo.ShopPromoState

interface ShopsLegoInteractor {

    suspend fun loadShops(): ShopPromoState

    /**
     * Builds the action for the promo with the given id from the supplied list.
     */
    fun createShopPromoAction(shopPromos: List<ShopPromo>, shopPromoId: String): ShopPromoState
}
