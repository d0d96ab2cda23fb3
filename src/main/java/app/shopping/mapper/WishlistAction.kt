/*
 * Sealed wishlist action type; its one case, VisitShopUserAction, carries the shopId every action
 * must expose.
 */
package app.shopping.mapper

sealed class WishlistAction {
    abstract val shopId: String

    data class VisitShopUserAction(override val shopId: String) : WishlistAction()
}
