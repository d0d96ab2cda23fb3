/*
 * Declares one-off effects for the shop catalog as a sealed hierarchy. Variants without data are
 * singletons with a readable toString, while the others carry a shop, a failure, or the current
 * search query and filter selection.
 */
package catalog.action

import api.error.Failure2
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags

sealed class ShopCatalogEffect {

    object Dismiss : ShopCatalogEffect() {
        override fun toString(): String = this.javaClass.simpleName
    }

    object ClearSearch : ShopCatalogEffect() {
        override fun toString(): String = this.javaClass.simpleName
    }

    data class OpenShopInfo(
        val shop: Shop
    ) : ShopCatalogEffect()

    /**
     * Both lists are nullable, so a receiver must handle null separately from an empty list.
     */
    data class ShowSearchFilters(
        val searchQuery: String,
        val selectedCategoriesIds: List<String>?,
        val filterFlags: List<ShopCatalogFilterFlags>?
    ) : ShopCatalogEffect()

    object Refresh : ShopCatalogEffect() {
        override fun toString(): String = this.javaClass.simpleName
    }

    data class FailMessage(val failure: Failure2) : ShopCatalogEffect()
}
