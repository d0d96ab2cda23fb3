/*
 * Pairs one list of wishlist items with an optional after value.
 */
package app.shopping.mapper

data class WishlistItemsResponse(
    val items: List<WishlistItem>,
    val after: String?
)
