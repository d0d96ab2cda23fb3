package shopping.category

/**
 * A shop catalog category as a list row shows it: its id, title and image address.
 */
data class CategoryItem(
    val id: String,
    val title: String,
    val imageUrl: String
)
