package app.articles.state

import api.error.Failure2
import app.shopping.mapper.ArticleItem

sealed class ArticleLoadState {
    object Loading : ArticleLoadState() {
        /**
         * Prints the object's class name in logs instead of its default identity string.
         */
        override fun toString(): String = javaClass.simpleName
    }

    data class LoadContentSuccess(val articleTypes: List<ArticleItem>) : ArticleLoadState()
    data class LoadContentError(val failure: Failure2) : ArticleLoadState()
}
