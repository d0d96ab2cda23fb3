/*
 * Closed set of article-screen states: Idle holds nothing, LoadShop and Content carry URL, shop,
 * offer, bookmark flag and title, Error adds a Failure to that same data, and EmptyShop keeps only
 * a failure, URL and shop id.
 */
package app.article.state

import api.error.Failure
import offer.model.EmptyOfferViewData
import offer.model.OfferViewDataModel
import ru.quasano.money.shopping.domain.Shop

sealed class ArticleState {
    object Idle : ArticleState() {
        /**
         * Prints the class name instead of the default name plus hash code.
         */
        override fun toString(): String = javaClass.toString()
    }

    /**
     * Unlike Content, offer may be omitted here and then defaults to a new EmptyOfferViewData.
     */
    data class LoadShop(
        val articleUrl: String,
        val shop: Shop,
        val offer: OfferViewDataModel = EmptyOfferViewData(),
        val isBookmarkVisible: Boolean,
        val pageTitle: String?
    ) : ArticleState()

    data class Content(
        val articleUrl: String,
        val shop: Shop,
        val offer: OfferViewDataModel,
        val isBookmarkVisible: Boolean,
        val pageTitle: String?
    ) : ArticleState()

    data class Error(
        val failure: Failure,
        val articleUrl: String,
        val shop: Shop,
        val offer: OfferViewDataModel,
        val isBookmarkVisible: Boolean,
        val pageTitle: String?
    ) : ArticleState()

    data class EmptyShop(
        val failure: Failure,
        val articleUrl: String,
        val shopId: String
    ) : ArticleState()
}
