/*
 * Text for an article-details entry point; only description is nullable.
 */
package shopping.article.model

data class ArticleDetailsEntryPointViewDataModel(
    val title: String,
    val subtitle: String,
    val number: String,
    val description: String?,
    val moreButton: String,
)
