/*
 * Defines the closed set of messages for the shop catalog screen. They cover search requests and
 * their outcomes, sorting and filter changes, next-page loads, shop info, and adding or removing
 * wish-list articles. Every variant only carries data; the sole behaviour is the toString
 * overrides on the singleton objects. Because the class is sealed, a `when` over these actions can
 * be exhaustive without an else branch.
 */
package catalog.action

import content.state.ListItem
import api.error.Failure
import app.shopping.mapper.ShopArticleSearchCategory
import app.shopping.mapper.ShopArticlesSearchParams
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogSortBy

sealed class ShopCatalogAction {

    /**
     * When only a query is given, the request asks for articles plus their total count, sorted by
     * popularity. Categories, flags and articlesLimit stay null, and data-class equality treats
     * null as different from an empty list.
     */
    data class Search(
        val query: String,
        val fields: List<ShopArticleSearchResponseFields> = listOf(
            ShopArticleSearchResponseFields.ARTICLES,
            ShopArticleSearchResponseFields.ARTICLES_TOTAL_COUNT
        ),
        val sortBy: ShopCatalogSortBy = ShopCatalogSortBy.POPULARITY,
        val categories: List<String>? = null,
        val flags: List<ShopCatalogFilterFlags>? = null,
        val articlesLimit: Int? = null
    ) : ShopCatalogAction()

    data class SuccessLoaded(
        val query: String,
        val fields: List<ShopArticleSearchResponseFields>,
        val articles: List<ListItem.ArticleItem>,
        val shopArticlesSearchParams: ShopArticlesSearchParams
    ) : ShopCatalogAction()

    /**
     * Query is the only parameter without a default and comes last, so a caller relying on the
     * earlier defaults must pass it by name, e.g. EmptyLoaded(query = "tea").
     */
    data class EmptyLoaded(
        val categories: List<ShopArticleSearchCategory>? = null,
        val articlesTotalCount: Int? = null,
        val articles: List<ListItem.ArticleItem> = emptyList(),
        val after: String? = null,
        val query: String
    ) : ShopCatalogAction()

    /**
     * Without this override an object prints as its full class name plus a hash code; with it, it
     * prints just "LoadingArticles", and the other objects below do the same.
     */
    object LoadingArticles : ShopCatalogAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object ErrorLoaded : ShopCatalogAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object RefreshSearch : ShopCatalogAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class FailedLoaded(val failure: Failure) : ShopCatalogAction()

    /**
     * Here sortingChanged defaults to true, whereas LoadNextPageArticlesSuccess defaults it to
     * false.
     */
    data class ChangeSorting(
        val sortBy: ShopCatalogSortBy,
        val sortingName: String?,
        val sortingChanged: Boolean = true
    ) : ShopCatalogAction()

    data class LoadShopInfoSuccess(val shop: Shop) : ShopCatalogAction()

    data class OpenAdvertInfo(
        val articleId: String?,
        val shopId: String?
    ) : ShopCatalogAction()

    data class LoadNextPageArticlesSuccess(
        val sortingChanged: Boolean = false,
        val articles: List<ListItem.ArticleItem>,
        val after: String? = null
    ) : ShopCatalogAction()

    data class UpdateArticleInWishList(val articleId: String) : ShopCatalogAction()

    data class UpdateWishListStatus(
        val articleId: String,
        val flagWishList: Boolean
    ) : ShopCatalogAction()

    data class UpdateWishListStatusSuccess(
        val articles: List<ListItem.ArticleItem>
    ) : ShopCatalogAction()

    object DeleteWishListStatusSuccess : ShopCatalogAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Both this variant and DeleteArticleFromWishListLocally carry the full article list along
     * with the article id.
     */
    data class AddArticleToWishListLocally(
        val articleId: String,
        val articles: List<ListItem.ArticleItem>
    ) : ShopCatalogAction()

    object AddToWishListSuccess : ShopCatalogAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * The error variants pair the failure with a whole article list, not just the affected
     * article.
     */
    data class AddArticleToWishListError(
        val articles: List<ListItem.ArticleItem>,
        val failure: Failure
    ) : ShopCatalogAction()

    data class DeleteArticleFromWishListLocally(
        val articleId: String,
        val articles: List<ListItem.ArticleItem>
    ) : ShopCatalogAction()

    object DeleteArticleFromWishListSuccess : ShopCatalogAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class DeleteArticleFromWishListError(
        val articles: List<ListItem.ArticleItem>,
        val failure: Failure
    ) : ShopCatalogAction()

    object SearchRequested : ShopCatalogAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Every field except sortingChanged may be null. Like ChangeSorting, sortingChanged defaults
     * to true.
     */
    data class SearchFiltersReceived(
        val pickedCategoriesIds: List<String>?,
        val categoryName: String?,
        val pickedFilters: List<ShopCatalogFilterFlags>?,
        val filterNames: List<String>?,
        val sortingChanged: Boolean = true
    ) : ShopCatalogAction()

    data class HandleQuery(val query: String) : ShopCatalogAction()
}
