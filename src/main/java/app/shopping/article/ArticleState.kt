/*
 * Article screen states: loading an id, showing an article with its shop, or an error that keeps
 * the id together with its Failure.
 */
package app.shopping.article

import api.error.Failure
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.Shop

sealed class ArticleState {
    data class Loading(
        val articleId: String
    ) : ArticleState()

    data class Content(
        val article: Article,
        val shop: Shop
    ) : ArticleState()

    data class Error(
        val articleId: String,
        val failure: Failure
    ) : ArticleState()
}
