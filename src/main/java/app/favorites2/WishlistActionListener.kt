/*
 * Callback for a wishlist item tap that passes both identifiers as strings.
 */
package app.favorites2

interface WishlistActionListener {
    fun onWishlistItemClick(id: String, wishlistItemId: String)
}
