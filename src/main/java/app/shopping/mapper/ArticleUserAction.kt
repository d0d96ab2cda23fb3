/*
 * Models an article action as a sealed choice of two cases, so a when over it needs no else
 * branch.
 */
package app.shopping.mapper

import ru.quasano.money.shopping.domain.ArticleUserActionTypeNative
import ru.quasano.money.shopping.domain.ArticleUserActionTypeWeb

sealed class ArticleUserAction {

    data class ArticleUserActionViewNative(
        val articleId: String,
        val actionType: ArticleUserActionTypeNative
    ) : ArticleUserAction()

    /**
     * Unlike the native case, this one points at a page by url and shopId, not an article id.
     */
    data class ArticleUserActionViewWeb(
        val url: String,
        val pageTitle: String?,
        val actionType: ArticleUserActionTypeWeb,
        val shopId: String
    ) : ArticleUserAction()
}
