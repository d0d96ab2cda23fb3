/*
 * Lists one-off outputs of the article screen logic, kept apart from ArticleState: a failure
 * message, a cancel, or opening shop info or article details.
 */
package app.article.presentation

import api.error.Failure
import ru.quasano.money.shopping.domain.Shop

sealed class ArticleEffect {

    data class FailMessage(val failure: Failure) : ArticleEffect()

    object Cancel : ArticleEffect() {
        /**
         * Prints "Cancel" rather than the default name with a hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    data class OpenShopInfo(val shop: Shop) : ArticleEffect()

    data class ShowUnavailableArticleDetails(
        val wishlistItemId: String
    ) : ArticleEffect()

    data class ShowNativeArticleDetails(
        val articleId: String
    ) : ArticleEffect()

    data class ShowWebArticleDetails(
        val url: String,
        val shopId: String
    ) : ArticleEffect()
}
