/*
 * Holds one article item and an optional second one, so a row carries up to two.
 */
package article

import paper.article.ArticleItem

data class ArticleLine(
    val firstArticle: ArticleItem,
    val secondArticle: ArticleItem? = null
)
