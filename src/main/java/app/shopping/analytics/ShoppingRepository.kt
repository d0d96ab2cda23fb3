/*
 * Suspending article operations whose outcomes come back as ArticleEvent values rather than plain
 * data.
 */
package app.shopping.analytics

import app.shopping.article.ArticleEvent
import ru.quasano.money.shopping.domain.Article

interface ShoppingRepository {
    suspend fun selectArticle(article: Article): ArticleEvent
    suspend fun loadArticle(articleId: String): ArticleEvent
    suspend fun fetchArticle(article: Article): ArticleEvent
}
