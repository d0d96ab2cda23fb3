package shops.allshops.adapter

/**
 * A row of the list of all shops: a shop with its [ShopContent.id] and [ShopContent.title], or a loading row.
 */
sealed class AllShopsItem {

    data class ShopContent(
        val id: String,
        val title: CharSequence
    ) : AllShopsItem()

    object ShopLoading : AllShopsItem() {
        override fun toString(): String = javaClass.simpleName
    }
}
