/*
 * Turns search queries, wishlist toggles and article or shop lookups into ShopCatalogAction values
 * for the catalog screen. Repository calls return Outcome values, which are chained with flatMap
 * and then turned into a success or error action with fold. On error paths, the caller's list
 * comes back with the article's selection set by selectArticle or deselectArticle. handleQuery
 * decides whether typed text should start a search. searchArticlesPage loads a result page that
 * replaces the list, while searchArticles appends the next page to the current articles. The class
 * holds only its four repositories, so each call depends only on its arguments.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import app.category.deselectArticle
import app.category.selectArticle
import api.error.TechnicalFailure
import app.shopping.mapper.ArticlePreview
import app.shopping.mapper.ArticleUserAction
import app.shopping.mapper.ShopArticleSearchCategory
import app.shopping.mapper.ShopArticlesSearchParams
import app.shopping.mapper.ShopDetails
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.UserActionHandler
import shops.repository.WishlistRepository
import api.result.Outcome
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ArticleUserActionTypeNative
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import shopping.search.SearchQueryActions
import content.state.ListItem.ArticleItem
import content.state.toArticleItem

class SearchInteractorImpl(
    private val articlesRepository: ShopCatalogRepository,
    private val articleUserActionsRepository: UserActionHandler,
    private val wishlistRepository: WishlistRepository,
    private val shopsRepository: ShopRepository
) : SearchQueryActions {

    /**
     * The article's shopId is looked up and a successful shop is wrapped in LoadShopInfoSuccess,
     * while a failure passes its original error through unchanged; loadArticleForShop runs this
     * after the article lookup inside flatMap.
     */
    private suspend fun loadShopForArticle(articleResponse: Article): Outcome<ShopCatalogAction> {
        return when (val shopResult = shopsRepository.getShop(articleResponse.shopId)) {
            is Outcome.Success -> Outcome.Success(ShopCatalogAction.LoadShopInfoSuccess(shopResult.value))
            is Outcome.Failure -> Outcome.Failure(shopResult.error)
        }
    }

    /**
     * The total count may be null and is carried as given, so the screen can show an empty list
     * together with the query that produced it.
     */
    private fun emptySearchResult(articlesTotalCount: Int?, query: String): ShopCatalogAction.EmptyLoaded =
        ShopCatalogAction.EmptyLoaded(articlesTotalCount = articlesTotalCount, query = query)

    /**
     * Sort, sortingChanged, categories, flags and limit are copied from the request, while the
     * cursor, the category list and the total count are taken from the response, so the next page
     * request reuses the same filters with the new cursor.
     */
    private fun buildSearchResult(
        query: String,
        articles: List<ArticleItem>,
        fields: List<ShopArticleSearchResponseFields>,
        shopArticlesSearchParams: ShopArticlesSearchParams,
        shopArticleSearchCategory: List<ShopArticleSearchCategory>?,
        articlesTotalCount: Int?,
        after: String?
    ): ShopCatalogAction.SuccessLoaded =
        ShopCatalogAction.SuccessLoaded(
            query,
            fields,
            articles,
            ShopArticlesSearchParams(
                shopArticlesSearchParams.sortBy,
                shopArticlesSearchParams.sortingChanged,
                shopArticlesSearchParams.categories,
                shopArticlesSearchParams.flags,
                shopArticlesSearchParams.articlesLimit,
                after,
                shopArticleSearchCategory,
                articlesTotalCount
            )
        )

    /**
     * The choice depends only on the list being empty: zero previews give EmptyLoaded even if
     * articlesTotalCount is, say, 40.
     */
    private fun List<ArticlePreview>.toSearchResult(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        shopArticlesSearchParams: ShopArticlesSearchParams,
        shopArticleSearchCategory: List<ShopArticleSearchCategory>?,
        articlesTotalCount: Int?,
        after: String?
    ): ShopCatalogAction =
        if (isEmpty()) {
            emptySearchResult(articlesTotalCount, query)
        } else {
            buildSearchResult(
                query,
                map { it.toArticleItem() },
                fields,
                shopArticlesSearchParams,
                shopArticleSearchCategory,
                articlesTotalCount,
                after
            )
        }

    // Short queries (one or two characters) are only searched when an update is forced
    private fun shouldRunSearch(
        query: String,
        previousQuery: String,
        forceUpdate: Boolean
    ): Boolean = (query.length > 2 && (query != previousQuery || forceUpdate))
            || (query.length <= 2 &&
            query.isNotEmpty() && forceUpdate)

    /**
     * The id of the first wishlist is used; if there are no wishlists, the result is a
     * TechnicalFailure and addArticles never reaches addToWishlist.
     */
    private fun ShopDetails.extractShopId(): Outcome<String> {
        val shopId = wishlists.firstOrNull()?.id
        return if (shopId != null) {
            Outcome.Success(shopId)
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * A non-null shopId wins and articleId is then ignored; when both are null or any lookup
     * fails, the result is DeleteWishListStatusSuccess rather than an error action.
     */
    override suspend fun loadArticleForShop(articleId: String?, shopId: String?): ShopCatalogAction {
        return if (shopId != null) {
            when (val shopResult = shopsRepository.getShop(shopId)) {
                is Outcome.Success -> ShopCatalogAction.LoadShopInfoSuccess(shopResult.value)
                else -> ShopCatalogAction.DeleteWishListStatusSuccess
            }
        } else {
            if (articleId == null) {
                ShopCatalogAction.DeleteWishListStatusSuccess
            } else {
                // The article is fetched first and its shopId then drives the shop request, so the
                // shop is only requested after a successful article lookup.
                val articleResult = articlesRepository
                    .getArticle(articleId)
                    .flatMap { article ->
                        loadShopForArticle(article)
                    }
                when (articleResult) {
                    is Outcome.Success -> articleResult.value
                    else -> ShopCatalogAction.DeleteWishListStatusSuccess
                }
            }
        }
    }

    /**
     * A WISHLIST_ADD user action is sent for the article; success yields AddToWishListSuccess with
     * no list, and failure yields the items with this article deselected plus the error.
     */
    override suspend fun removeArticles(articleId: String, items: List<ArticleItem>) =
        articleUserActionsRepository.handleUserAction(
            ArticleUserAction.ArticleUserActionViewNative(
                articleId,
                ArticleUserActionTypeNative.WISHLIST_ADD
            )
        ).fold(
            {
                ShopCatalogAction.AddToWishListSuccess
            },
            { error ->
                ShopCatalogAction.AddArticleToWishListError(
                    items.deselectArticle(articleId),
                    error
                )
            })

    /**
     * Three steps run in order: shop details, then the shop id from the first wishlist, then
     * addToWishlist with that id. A failure at any step gives the articles with this article
     * selected, together with that step's error.
     */
    override suspend fun addArticles(articleId: String, articles: List<ArticleItem>) =
        articlesRepository.getShopDetails(articleId)
            .flatMap {
                it.extractShopId()
            }.flatMap { shopId ->
                wishlistRepository.addToWishlist(shopId)
            }.fold(
                {
                    ShopCatalogAction.DeleteArticleFromWishListSuccess
                },
                { error ->
                    ShopCatalogAction.DeleteArticleFromWishListError(
                        articles.selectArticle(articleId),
                        error
                    )
                })

    /**
     * No repository is called; the flag alone picks whether the article is marked selected (true)
     * or deselected (false) in the returned list.
     */
    override fun updateWishlistFlag(
        articleId: String,
        items: List<ArticleItem>,
        flagWishList: Boolean
    ): ShopCatalogAction =
        if (flagWishList)
            ShopCatalogAction.UpdateWishListStatusSuccess(items.selectArticle(articleId))
        else
            ShopCatalogAction.UpdateWishListStatusSuccess(items.deselectArticle(articleId))


    override suspend fun refreshArticles(
        articleId: String,
        items: List<ArticleItem>
    ): ShopCatalogAction {
        // Precondition: the article must be in items, because first throws NoSuchElementException
        // when no item matches the id.
        val obj = items.first { it -> it.id == articleId }

        // The stored bookmark state is inverted: an enabled bookmark yields a local delete with
        // the item deselected, otherwise a local add with it selected.
        return if (obj.isBookmarkEnabled)
            ShopCatalogAction.DeleteArticleFromWishListLocally(
                articleId,
                items.deselectArticle(articleId)
            )
        else
            ShopCatalogAction.AddArticleToWishListLocally(
                articleId,
                items.selectArticle(articleId)
            )
    }

    /**
     * The new page is appended to currentArticles and duplicates are dropped by id, keeping the
     * earlier copy; for example, current ids [a, b] plus a page [b, c] give [a, b, c]. A
     * successful response with null articles becomes FailedLoaded(TechnicalFailure).
     */
    override suspend fun searchArticles(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        shopArticlesSearchParams: ShopArticlesSearchParams,
        currentArticles: List<ArticleItem>
    ) =
        articlesRepository.getShopsArticlesSearch(
            query = query,
            fields = fields,
            categories = shopArticlesSearchParams.categories,
            flags = shopArticlesSearchParams.flags,
            sortBy = shopArticlesSearchParams.sortBy,
            articlesAfter = shopArticlesSearchParams.after,
            articlesLimit = shopArticlesSearchParams.articlesLimit
        ).fold(
            { searchResult ->
                searchResult.articles
                    ?.let { searchResultPage ->
                        currentArticles
                            .plus(
                                searchResultPage.items
                                    .map { articlePreview -> articlePreview.toArticleItem() }
                            )
                            .distinctBy { articleItem -> articleItem.id }
                            .let { items ->
                                ShopCatalogAction.LoadNextPageArticlesSuccess(
                                    articles = items,
                                    after = searchResultPage.after
                                )
                            }
                    } ?: ShopCatalogAction.FailedLoaded(TechnicalFailure())
            },
            { error -> ShopCatalogAction.FailedLoaded(error) }
        )

    /**
     * Worked cases: "abc" after "abc" without force gives SearchRequested; "abd" after "abc" gives
     * Search; "ab" gives Search only when forced, otherwise SearchRequested; an empty query always
     * gives ErrorLoaded.
     */
    override fun handleQuery(query: String, previousQuery: String, forceUpdate: Boolean): ShopCatalogAction {
        return when {
            shouldRunSearch(query, previousQuery, forceUpdate) -> ShopCatalogAction.Search(query)
            query.isEmpty() -> ShopCatalogAction.ErrorLoaded
            else -> ShopCatalogAction.SearchRequested
        }
    }

    /**
     * The page replaces the list instead of merging with current items; null articles in a
     * successful response become an empty list and therefore EmptyLoaded, not a failure as in
     * searchArticles.
     */
    override suspend fun searchArticlesPage(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        shopArticlesSearchParams: ShopArticlesSearchParams
    ): ShopCatalogAction =
        articlesRepository.getShopsArticlesSearch(
            query = query,
            fields = fields,
            categories = shopArticlesSearchParams.categories,
            flags = shopArticlesSearchParams.flags,
            sortBy = shopArticlesSearchParams.sortBy,
            articlesAfter = shopArticlesSearchParams.after,
            articlesLimit = shopArticlesSearchParams.articlesLimit
        ).fold(
            { searchResult ->
                val articles = searchResult.articles
                    ?.items
                    ?.distinctBy { it.id }
                    ?: emptyList()

                // Categories, total count and the next cursor come from this response and are
                // stored in the returned params for the next page request.
                articles.toSearchResult(
                    query,
                    fields,
                    shopArticlesSearchParams,
                    searchResult.categories,
                    searchResult.articlesTotalCount,
                    searchResult.articles?.after
                )
            },
            { error ->
                ShopCatalogAction.FailedLoaded(error)
            }
        )
}
