/*
 * These are the states of the shop screen: loading, refresh and closed markers, and a failure.
 * Loaded shop info and loaded articles each get their own class. The object states print their
 * simple class name. OpenAdvertInfo carries an article id and a shop id, and both can be null.
 */
package shop.state2

import api.error.Failure2
import app.shopping.mapper.ArticleViewHistory
import ru.quasano.money.shopping.domain.Shop

sealed class ShopInfoState {

    object Loading : ShopInfoState() {
        override fun toString() = this::class.java.simpleName
    }

    object Initial : ShopInfoState() {
        override fun toString() = this::class.java.simpleName
    }

    data class FailLoaded(val failure: Failure2) : ShopInfoState()

    data class LoadShopInfoSuccess(val shop: Shop) : ShopInfoState()

    object Refresh : ShopInfoState() {
        override fun toString() = this::class.java.simpleName
    }

    data class OpenAdvertInfo(val articleId: String?, val shopId: String?) : ShopInfoState()

    object Closed : ShopInfoState() {
        override fun toString() = this::class.java.simpleName
    }

    data class SuccessLoaded(val articles: List<ArticleViewHistory>, val after: String?) : ShopInfoState()

}
