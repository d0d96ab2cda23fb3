package app.shopping.mapper

/**
 * The wish lists an article is in, in the order of the response; callers act on the first one.
 */
data class ShopDetails(
    val wishlists: List<WishlistEntry>
)
