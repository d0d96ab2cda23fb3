package app.shopping.mapper

/**
 * Shop catalog category as the catalog and wish list screens hold it; built from the API category by
 * toCategories.
 */
data class Category(
    val id: String,
    val title: String,
    val imageUrl: String
)
