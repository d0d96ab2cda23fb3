/*
 * Defines the closed set of events that drive the wish-list screen's state. Singleton objects mark
 * signals that carry no data. Data classes carry payloads: loaded categories and articles, a
 * nullable after value passed with each page of results, failures and article ids. Because the
 * class is sealed, a when over WishListEvent can cover every case without an else branch.
 */
package shop.state

import api.error.Failure
import app.shopping.mapper.ArticlePreview
import app.shopping.mapper.Category
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogSortBy

sealed class WishListEvent {

    /**
     * Without this override an object prints its class name plus a hash code; simpleName yields
     * just "Refreshing". Data-class events get a generated toString, so they need no override.
     */
    object Refreshing : WishListEvent() {
        override fun toString() = javaClass.simpleName
    }

    object Retrying : WishListEvent() {
        override fun toString() = javaClass.simpleName
    }

    object Dismissed : WishListEvent() {
        override fun toString() = javaClass.simpleName
    }

    object LoadingArticles : WishListEvent() {
        override fun toString() = javaClass.simpleName
    }

    object LoadNextPageArticlesRequest : WishListEvent() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Unlike LoadArticlesSuccess, this event also carries categories, so one event supplies both.
     * As data classes, two events with equal payloads compare equal.
     */
    data class LoadContentSuccess(
        val categories: List<Category>,
        val items: List<ArticlePreview>,
        val after: String?,
    ) : WishListEvent()

    data class LoadArticlesSuccess(
        val items: List<ArticlePreview>,
        val after: String?,
    ) : WishListEvent()

    data class LoadNextPageArticlesSuccess(
        val items: List<ArticlePreview>,
        val after: String?,
    ) : WishListEvent()

    data class LoadNextPageArticlesError(
        val failure: Failure,
    ) : WishListEvent()

    /**
     * The error carries the article list together with the failure, so a handler gets both from
     * one event.
     */
    data class AddArticleToWishListError(
        val articles: List<ArticlePreview>,
        val failure: Failure,
    ) : WishListEvent()

    data class AddArticleToWishListLocally(
        val articleId: String,
        val articles: List<ArticlePreview>,
    ) : WishListEvent()

    data class UpdateArticleInWishList(
        val articleId: String,
    ) : WishListEvent()

    data class DeleteArticleFromWishListError(
        val articles: List<ArticlePreview>,
        val failure: Failure,
    ) : WishListEvent()

    data class DeleteArticleFromWishListLocally(
        val articleId: String,
        val articles: List<ArticlePreview>,
    ) : WishListEvent()

    /**
     * sorting here is typed ShopCatalogFilterFlags and may be null, while ChangeSorting takes a
     * non-null ShopCatalogSortBy.
     */
    data class ChangeFilters(
        val filters: List<ShopCatalogFilterFlags>?,
        val sorting: ShopCatalogFilterFlags?,
    ) : WishListEvent()

    data class ChangeSorting(
        val sorting: ShopCatalogSortBy,
    ) : WishListEvent()

    data class UpdateArticleSuccess(
        val articles: List<ArticlePreview>,
    ) : WishListEvent()

    /**
     * Carries the target wish-list flag with the id.
     */
    data class UpdateArticle(
        val articleId: String,
        val flagWishList: Boolean,
    ) : WishListEvent()

    data class LoadContentError(
        val failure: Failure,
    ) : WishListEvent()

    data class LoadShopInfoSuccess(
        val shop: Shop,
    ) : WishListEvent()

    /**
     * Both ids are nullable, so handlers must accept either one missing.
     */
    data class OpenAdvertInfo(
        val articleId: String?,
        val shopId: String?,
    ) : WishListEvent()
}
