/*
 * Models the article content screen as loading, a list of loaded article items, or a failure.
 */
package app.articles.state

import api.error.Failure2
import app.shopping.mapper.ArticleItem

sealed class ArticleContentState {
    object Loading : ArticleContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Content(val articleTypes: List<ArticleItem>) : ArticleContentState()
    data class Error(val failure: Failure2) : ArticleContentState()
}
