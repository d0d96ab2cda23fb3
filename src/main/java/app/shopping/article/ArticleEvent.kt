/*
 * Inputs to the article screen. They cover user requests (open, refresh, load, wishlist add and
 * delete, share, back) and the success or error result of loading and of each wishlist change.
 */
package app.shopping.article

import api.error.Failure
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.Shop

sealed class ArticleEvent {
    object OpenedEvent : ArticleEvent() {
        /**
         * A plain object otherwise prints as its name plus a hash code. This override gives just
         * the simple name, such as "OpenedEvent", and each object below repeats it.
         */
        override fun toString(): String = this::class.java.simpleName
    }

    object RefreshRequested : ArticleEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    object LoadContentRequested : ArticleEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    data class LoadContentError(val failure: Failure) : ArticleEvent()

    /**
     * Carries both the article and its shop, the same pair that ArticleState.Content holds.
     */
    data class LoadContentSuccess(
        val article: Article,
        val shop: Shop
    ) : ArticleEvent()

    object AddToWishListRequested : ArticleEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    data class AddArticleToWishListError(val failure: Failure) : ArticleEvent()

    data class AddArticleToWishListSuccess(val article: Article) : ArticleEvent()

    object DeleteFromWishListRequested : ArticleEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    data class DeleteArticleFromWishListError(val failure: Failure) : ArticleEvent()

    data class DeleteArticleFromWishListSuccess(val article: Article) : ArticleEvent()

    object ShareRequested : ArticleEvent() {
        override fun toString(): String = this::class.java.simpleName
    }

    object BackPressed : ArticleEvent() {
        override fun toString(): String = this::class.java.simpleName
    }
}
