/*
 * Lists what the article screen can show: an error, nothing, or the loaded items.
 */
package app.article.presentation

import api.error.Failure
import app.shopping.mapper.WishlistItem

sealed class ArticleState {

    data class Error(val failure: Failure) : ArticleState()

    object Empty : ArticleState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Content(val items: List<WishlistItem>, val after: String?) : ArticleState()

    /**
     * Keeps the same fields as Content, so moving between the two keeps the loaded items and the
     * after value.
     */
    data class ContentWithProgress(val items: List<WishlistItem>, val after: String?) :
        ArticleState()

}
