/*
 * Holds a search category with its article count and optional parent id.
 */
package app.shopping.mapper

data class ShopArticleSearchCategory(
    val id: String,
    val title: String,
    val articlesCount: Int,
    val parentId: String?,
    val isChecked: Boolean = false
)
