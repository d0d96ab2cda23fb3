/*
 * Declares suspend loads for shop article view history, taking optional cached articles,
 * articlesAfter and a limit, and a load for one article's state.
 */
package app.shopping.viewhistory

import app.shopping.mapper.ArticleViewHistory
import shop.state2.ShopInfoState

interface ViewHistoryRepository {

    suspend fun getShopsArticlesViewHistory(
        cachedArticles: List<ArticleViewHistory> = listOf(),
        articlesAfter: String? = null,
        articlesLimit: Int? = null
    ): ShopInfoState

    suspend fun loadArticleState(articleId: String?, shopId: String?): ShopInfoState
}
