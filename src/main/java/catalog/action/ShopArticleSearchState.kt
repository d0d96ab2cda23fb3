/*
 * Models the states of an article search as a closed set of variants, so a when over them can be
 * exhaustive. Every variant except Initial carries the query it belongs to, and Content also holds
 * the response fields, the list items and the search parameters.
 */
package catalog.action

import api.error.Failure2
import app.shopping.mapper.ShopArticlesSearchParams
import content.state.ListItem
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields

sealed class ShopArticleSearchState {

    /**
     * Objects get no generated toString, so this returns the simple class name to match the
     * readable output of the data class variants.
     */
    object Initial : ShopArticleSearchState(){
        override fun toString(): String = this.javaClass.simpleName
    }

    data class Loading(val query: String) : ShopArticleSearchState()

    data class Content(
        val query: String,
        val fields: List<ShopArticleSearchResponseFields>,
        val articles: List<ListItem.ArticleItem>,
        val shopArticlesSearchParams: ShopArticlesSearchParams
    ) : ShopArticleSearchState()

    data class Error(
        val failure: Failure2,
        val query: String
    ) : ShopArticleSearchState()

    data class NotFound(val query: String) : ShopArticleSearchState()
}
