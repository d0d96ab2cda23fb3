package categories

/**
 * A spending category an operation can be put in.
 *
 * @param id id of the category
 * @param name name of the category shown to the user
 * @param color colour of the category as a hex string, e.g. "#FF8800"
 */
data class Category(
    val id: String,
    val name: String,
    val color: String
)
