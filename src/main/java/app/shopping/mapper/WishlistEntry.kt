package app.shopping.mapper

/**
 * One wish list that holds an article: the wish list id and its name as title.
 */
data class WishlistEntry(
    val id: String,
    val title: String
)
