/*
 * Promo entry whose background color is kept as an unparsed string.
 */
package app.shop.preview

data class ShopPromo(
    val id: String,
    val imageUrl: String,
    val backgroundColor: String,
    val url: String,
    val title: String
)
