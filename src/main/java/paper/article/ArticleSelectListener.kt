/*
 * Single-method callback receiving the selected ArticleItem, usable as a Kotlin lambda.
 */
package paper.article

fun interface ArticleSelectListener {

    fun onArticleSelected(article: ArticleItem)
}
