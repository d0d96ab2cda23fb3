/*
 * These are the states of a paged article list. Content and LoadingNextPage hold the same fields,
 * so a next-page load keeps the articles and the after value. The singleton objects override
 * toString to print their simple class name.
 */
package shop.state2

import api.error.Failure2
import app.shopping.mapper.ArticleViewHistory

sealed class ArticlesState {

    data class Content(val articles: List<ArticleViewHistory>, val after: String?) : ArticlesState()

    object Empty : ArticlesState() {
        override fun toString() = this::class.java.simpleName
    }

    data class LoadingNextPage(val articles: List<ArticleViewHistory>, val after: String?) : ArticlesState()

    data class Error(val failure: Failure2) : ArticlesState()

    object Initial : ArticlesState() {
        override fun toString() = this::class.java.simpleName
    }

}
