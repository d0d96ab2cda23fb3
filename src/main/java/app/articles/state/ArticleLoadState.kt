/*
 * Actions that parallel the content states: loading started, items loaded, or loading failed with
 * a failure; Loading prints as its class name.
 */
package app.articles.state

import api.error.Failure2
import app.shopping.mapper.ArticleItem

sealed class ArticleInfoTypeAction {
    object Loading : ArticleInfoTypeAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class LoadContentSuccess(val articleTypes: List<ArticleItem>) : ArticleInfoTypeAction()
    data class LoadContentError(val failure: Failure2) : ArticleInfoTypeAction()
}
