/*
 * Single-method callback invoked with the clicked ArticleItem, usable as a lambda.
 */
package paper.article

fun interface ArticleListener {

    fun onArticleClick(article: ArticleItem)
}
