/*
 * Single-case navigation step: Proceed carries a nullable accept shop URL.
 */
package offers.navigation

sealed interface ShopLinkStep {
    data class Proceed(
        val acceptShopUrl: String?
    ) : ShopLinkStep
}
