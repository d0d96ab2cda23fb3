/*
 * Callback for a tap on an article, given its id and shop id.
 */
package app.favorites2

interface ArticleClickListener {
    fun onArticleClick(articleId: String, shopId: String)
}
