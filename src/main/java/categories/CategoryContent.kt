package categories

/**
 * The spending categories an operation can be moved to.
 */
data class CategoryContent(
    val categories: List<Category>
)
