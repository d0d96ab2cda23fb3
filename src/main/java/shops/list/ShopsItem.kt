/*
 * Rows of the shops list: a shop's card data, or a single loading placeholder.
 */
package shops.list

sealed class ShopsItem {

    data class ShopsContentItem(
        val id: String,
        val imageUrl: String,
        val backgroundColor: String,
        val url: String,
        val title: String,
    ) : ShopsItem()

    object LoadingItem : ShopsItem()
}
