/*
 * Lists every input the article screen logic can receive as one sealed set: requests such as
 * RemoveArticle, Reload or Back, and the results that answer them, such as RemoveArticleSuccess or
 * ResultFailure. Because the class is sealed, a when over it can be exhaustive, so any new
 * subclass must be handled wherever one is matched.
 */
package app.article.presentation

import api.error.Failure
import app.shopping.mapper.WishlistItem
import ru.quasano.money.shopping.domain.Shop

sealed class ArticleAction {

    data class LoadShopInfoSuccess(
        val shop: Shop
    ) : ArticleAction()

    data class ResultFailure(
        val failure: Failure
    ) : ArticleAction()

    data class NeedsOpenArticleDetails(
        val wishlistItemId: String
    ) : ArticleAction()

    data class ShowNativeArticleDetails(
        val wishlistItemId: String
    ) : ArticleAction()

    data class ShowWebArticleDetails(
        val url: String,
        val shopId: String
    ) : ArticleAction()

    data class ShowUnavailableArticleDetails(
        val wishlistItemId: String
    ) : ArticleAction()

    data class RemoveArticle(
        val wishlistItemId: String
    ) : ArticleAction()

    /**
     * Carries the whole list left after removal, not just the removed id.
     */
    data class RemoveArticleSuccess(
        val items: List<WishlistItem>
    ) : ArticleAction()

    data class RemoveArticleLocally(val wishlistItemId: String) : ArticleAction()
    data class RemoveArticleLocallySuccess(val items: List<WishlistItem>) : ArticleAction()

    object Back : ArticleAction() {
        /**
         * Objects get no data-class toString, so this prints "Back" instead of the default name
         * with a hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Reload : ArticleAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Refresh : ArticleAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class LoadNextArticlesPageSuccess(
        val items: List<WishlistItem>,
        val after: String?
    ) : ArticleAction()

    data class OpenAdvertInfo(val articleId: String?, val shopId: String?) : ArticleAction()
}
