package articles

/**
 * Receives taps on an article card's bookmark. Link cards have no article id and items not yet in
 * the wishlist have no wishlist item id, so either may be null.
 */
interface OnArticleWishListNotify {
    fun onWishListFlagClick(articleId: String?, wishlistItemId: String?)
}
