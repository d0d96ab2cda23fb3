package ru.quasano.money.shopslego.mainScreenShops.impl

import api.error.TechnicalFailure2
import api.result.Outcome
import app.shop.preview.ShopPromo
import shop.promo.ShopPromoAction
import shops.ShopsPreviewRepository
import shopslist.ShopsLegoInteractor

/**
 * Turns repository outcomes into promo screen actions, so the screen never has to tell an empty
 * list apart from a failure.
 */
class ShopsLegoInteractorImpl(private val repository: ShopsPreviewRepository) :
    ShopsLegoInteractor {
    override suspend fun loadShops(): ShopPromoAction {
        return when (val result = repository.loadShops()) {
            is Outcome.Success -> {
                val shopList = result.value
                // An empty promo list is reported as a load error
                if (shopList.isEmpty()) {
                    ShopPromoAction.LoadContentError(TechnicalFailure2())
                } else {
                    ShopPromoAction.LoadContentSuccess(shopList)
                }
            }
            is Outcome.Failure -> {
                ShopPromoAction.LoadContentError(result.error)
            }
        }
    }

    /**
     * Removing an id that is not in the list returns the same promos in a new list, and duplicates
     * of that id all go.
     */
    override fun createShopPromoAction(
        shopPromos: List<ShopPromo>,
        shopPromoId: String
    ): ShopPromoAction {
        // Drops the promo with the given id
        val newList = shopPromos.filter { shopPromo ->
            shopPromo.id != shopPromoId
        }
        return ShopPromoAction.LoadContentSuccess(newList)
    }
}
