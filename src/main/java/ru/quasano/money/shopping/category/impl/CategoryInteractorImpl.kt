/*
 * Turns repository calls for a shop category screen into WishListEvent values that describe the
 * next screen state, mapping each Outcome to a success or error event rather than throwing.
 * Catalog loading reads one page through ShopCatalogRepository.getShopsCatalog, and the next-page
 * path appends to the current list using the returned after cursor. Wishlist changes run in two
 * steps: markArticleInWishlist flips the flag locally, then addToWishlist or deleteFromWishlist
 * call the repositories and, on failure, return the list with the flag flipped back. The class
 * holds no mutable state, and the current article list travels in through parameters and out
 * through events.
 */
package ru.quasano.money.shopping.category.impl

import api.error.TechnicalFailure
import api.result.Outcome
import app.shopping.category.ShopCatalogLoader
import app.shopping.mapper.ArticlePreview
import app.shopping.mapper.ArticleUserAction.ArticleUserActionViewNative
import app.shopping.mapper.ShopDetails
import app.shopping.mapper.addWishlistFlag
import app.shopping.mapper.removeWishlistFlag
import shop.state.WishListEvent
import shop.state.WishListEvent.AddArticleToWishListError
import shop.state.WishListEvent.AddArticleToWishListLocally
import shop.state.WishListEvent.DeleteArticleFromWishListError
import shop.state.WishListEvent.DeleteArticleFromWishListLocally
import shop.state.WishListEvent.Dismissed
import shop.state.WishListEvent.LoadArticlesSuccess
import shop.state.WishListEvent.LoadContentError
import shop.state.WishListEvent.LoadContentSuccess
import shop.state.WishListEvent.LoadNextPageArticlesError
import shop.state.WishListEvent.LoadNextPageArticlesSuccess
import shop.state.WishListEvent.LoadShopInfoSuccess
import shop.state.WishListEvent.Refreshing
import shop.state.WishListEvent.Retrying
import shop.state.WishListEvent.UpdateArticleSuccess
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.UserActionHandler
import shops.repository.WishlistRepository
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ArticleFlag
import ru.quasano.money.shopping.domain.ArticleUserActionTypeNative
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogSortBy

/**
 * Holds only the four repositories it delegates to, so each method works solely on the arguments
 * it receives.
 */
internal class CategoryInteractorImpl(
    private val repository: ShopCatalogRepository,
    private val wishlistRepository: WishlistRepository,
    private val articleUserActionsRepository: UserActionHandler,
    private val shopsRepository: ShopRepository
) : ShopCatalogLoader {

    /**
     * The shop is resolved by shopId when one is given, and only a null shopId falls back to
     * loading the article and then its shop. A failed lookup by shopId yields Retrying directly.
     * Because Retrying is non-null, the Elvis chain never tries the article path after that
     * failure. With both ids null, the result is Retrying.
     */
    override suspend fun loadArticle(
        articleId: String?,
        shopId: String?
    ): WishListEvent {
        // Магазин загружается по shopId, а если он не передан - по товару
        return shopId
            ?.let { usableShopId ->
                when (val shopResult = shopsRepository.getShop(usableShopId)) {
                    is Outcome.Success -> LoadShopInfoSuccess(shopResult.value)
                    is Outcome.Failure -> Retrying
                }
            }
            ?: articleId?.let { usableArticleId ->
                when (val articleResult = repository.getArticle(id = usableArticleId)) {
                    is Outcome.Success -> when (val shopResult = getShopWithSucceedArticle(articleResult.value)) {
                        is Outcome.Success -> shopResult.value
                        is Outcome.Failure -> Retrying
                    }
                    is Outcome.Failure -> Retrying
                }
            }
            ?: Retrying
    }

    /**
     * Looks up the shop that owns an already loaded article and wraps it as LoadShopInfoSuccess,
     * or passes the repository error through, so loadArticle can fold both kinds of failure into
     * Retrying.
     */
    private suspend fun getShopWithSucceedArticle(articleResponse: Article): Outcome<WishListEvent> {
        return when (val shopResult = shopsRepository.getShop(id = articleResponse.shopId)) {
            is Outcome.Success -> Outcome.Success(LoadShopInfoSuccess(shopResult.value))
            is Outcome.Failure -> Outcome.Failure(shopResult.error)
        }
    }

    /**
     * Добавление товара в избранное
     *
     * @param articleId идентификатор товара
     * @param items текущий список товаров на экране
     *
     * @return при ошибке [AddArticleToWishListError] иначе [Dismissed]
     */
    override suspend fun addToWishlist(
        articleId: String,
        articles: List<ArticlePreview>
    ): WishListEvent {
        // Reports the wishlist addition as a user action, and success yields Dismissed.
        val userActionResult = articleUserActionsRepository.handleUserAction(
            ArticleUserActionViewNative(articleId, ArticleUserActionTypeNative.WISHLIST_ADD)
        )
        // On failure, the wishlist flag is removed again from the passed list, undoing the local
        // mark made by markArticleInWishlist, and the error travels with that list.
        return when (userActionResult) {
            is Outcome.Success -> Dismissed
            is Outcome.Failure -> AddArticleToWishListError(
                articles.removeWishlistFlag(articleId),
                userActionResult.error
            )
        }
    }

    /**
     * Удаление товара из избранного
     *
     * @param articleId идентификатор товара
     * @param articles текущий список товаров на экране
     *
     * @return при ошибке [DeleteArticleFromWishListError] иначе [Refreshing]
     */
    override suspend fun deleteFromWishlist(
        articleId: String,
        items: List<ArticlePreview>
    ): WishListEvent {
        // Shop details are fetched by the article id, and then the id of the first wishlist entry
        // is extracted. A failure at any step skips the later calls and carries the first error
        // forward.
        val shopDetailsResult = repository.getShopDetails(id = articleId)
        val shopIdResult = when (shopDetailsResult) {
            is Outcome.Success -> shopDetailsResult.value.extractShopId()
            is Outcome.Failure -> Outcome.Failure(shopDetailsResult.error)
        }
        val result = when (shopIdResult) {
            is Outcome.Success -> wishlistRepository.addToWishlist(shopIdResult.value)
            is Outcome.Failure -> Outcome.Failure(shopIdResult.error)
        }
        // Success yields Refreshing. On failure, the flag is put back on the article so the screen
        // returns to its wishlisted state.
        return when (result) {
            is Outcome.Success -> Refreshing
            is Outcome.Failure -> DeleteArticleFromWishListError(
                items.addWishlistFlag(articleId),
                result.error
            )
        }
    }

    /**
     * Only rewrites the flag in the given list and makes no repository call: true adds the flag to
     * articleId and false removes it.
     */
    override suspend fun updateWishlist(
        articleId: String,
        items: List<ArticlePreview>,
        flagWishList: Boolean
    ): WishListEvent {
        return if (flagWishList) {
            UpdateArticleSuccess(
                items.addWishlistFlag(articleId)
            )
        } else {
            UpdateArticleSuccess(
                items.removeWishlistFlag(articleId)
            )
        }
    }

    override suspend fun loadNextPageArticles(
        categoryId: String,
        fields: List<ShopCatalogResponseFields>,
        flags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy,
        after: String?,
        currentArticles: List<ArticlePreview>
    ): WishListEvent {
        // The after cursor from the previous page is sent as articlesAfter to fetch the page that
        // follows it.
        return when (
            val catalogResult = repository.getShopsCatalog(
                fields,
                categoryId,
                flags,
                sortBy = sortBy,
                articlesAfter = after
            )
        ) {
            is Outcome.Success -> catalogResult.value.articles
                ?.let {
                    // New items are appended and deduplicated by id, keeping the first occurrence
                    // so that existing entries win; for example, current [a, b] plus page [b, c]
                    // gives [a, b, c]. The cast widens the type so the Elvis fallback also fits. A
                    // response without an articles block is reported as a TechnicalFailure.
                    LoadNextPageArticlesSuccess(
                        items = (currentArticles + it.items).distinctBy { article ->
                            article.id
                        },
                        after = it.after
                    ) as WishListEvent
                } ?: LoadNextPageArticlesError(TechnicalFailure())
            is Outcome.Failure -> LoadNextPageArticlesError(catalogResult.error)
        }
    }

    override suspend fun loadShopCatalog(
        categoryId: String,
        fields: List<ShopCatalogResponseFields>,
        flags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy
    ): WishListEvent {
        return when (
            val repoResult = repository.getShopsCatalog(
                fields, categoryId, flags, sortBy
            )
        ) {
            is Outcome.Success -> {
                val result = repoResult.value
                // Missing categories become an empty list, so the event always carries a list.
                val categories = result.categories ?: listOf()
                val articles = result.articles
                // With no articles block, the screen gets an empty list and a null after, which
                // leaves no cursor for a next page.
                if (articles == null) {
                    LoadContentSuccess(
                        categories,
                        items = listOf(),
                        after = null
                    )
                } else {
                    // Duplicate ids within one page are dropped, and the first occurrence is kept.
                    val items = articles.items.distinctBy { article -> article.id }
                    LoadContentSuccess(
                        categories,
                        items,
                        articles.after
                    )
                }
            }
            is Outcome.Failure -> LoadContentError(repoResult.error)
        }
    }

    /**
     * Sends the same request as loadShopCatalog without a cursor, but the success event carries
     * only articles and not categories. A failure is still reported as LoadContentError.
     */
    override suspend fun loadArticles(
        categoryId: String,
        fields: List<ShopCatalogResponseFields>,
        flags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy
    ): WishListEvent {
        return when (
            val repoResult = repository.getShopsCatalog(
                fields,
                categoryId,
                flags,
                sortBy
            )
        ) {
            is Outcome.Success -> {
                val result = repoResult.value
                val articles = result.articles
                if (articles == null) {
                    LoadArticlesSuccess(
                        items = listOf(),
                        after = null
                    )
                } else {
                    val items = articles.items.distinctBy { article -> article.id }
                    LoadArticlesSuccess(
                        items,
                        articles.after
                    )
                }
            }
            is Outcome.Failure -> LoadContentError(repoResult.error)
        }
    }

    /**
     * Нужно понять в каком состоянии находится стейт товара на экране в избранном или нет и вернуть
     * соответствующий стейт
     *
     * @param articleId идентификатор товара
     * @param items текущий список товаров на экраное
     */
    override fun markArticleInWishlist(
        articleId: String,
        items: List<ArticlePreview>
    ): WishListEvent {
        // first throws NoSuchElementException when articleId is not in items, so callers must pass
        // an id from the list shown on screen.
        return items
            .first { it.id == articleId }
            .let {
                // Works as a toggle: a wishlisted article gets a local delete event with its flag
                // removed, and any other article gets a local add event with the flag added.
                if (it.flags.contains(ArticleFlag.WISHLISTED)) {
                    DeleteArticleFromWishListLocally(articleId, items.removeWishlistFlag(articleId))
                } else {
                    AddArticleToWishListLocally(articleId, items.addWishlistFlag(articleId))
                }
            }
    }

    /**
     * Uses the id of the first wishlist in the details. An empty wishlists list or a null id gives
     * Failure(TechnicalFailure()).
     */
    private fun ShopDetails.extractShopId(): Outcome<String> {
        return this.wishlists.firstOrNull()?.id?.let { Outcome.Success(it) } ?: Outcome.Failure(TechnicalFailure())
    }
}
