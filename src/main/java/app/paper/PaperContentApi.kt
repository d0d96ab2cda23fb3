/*
 * Suspending paper-content calls. They mark content opened or an article read, report the seconds
 * spent, and load an article or its content from paper items as an ArticleAction.
 */
package app.paper

import app.articles.ArticleAction
import ru.quasano.money.milanor.paper.domain.PaperContentItem

interface PaperContentApi {

    suspend fun markContentOpened(contentId: String): Unit

    suspend fun reportSpendTime(contentId: String, spendTimeSecond: Int)

    suspend fun markArticleRead(contentId: String, articleId: String): Unit

    suspend fun loadArticle(
        articleId: String,
        paper: List<PaperContentItem>,
        flagWishList: Boolean
    ): ArticleAction

    suspend fun loadArticleContent(articleId: String, paper: List<PaperContentItem>): ArticleAction
}
