/*
 * Turns repository Outcome results into ArticleAction values, so each call returns one action
 * instead of a result to unwrap. Failed shop or article lookups become Back, and failed wishlist
 * calls become ResultFailure carrying the error. Methods that change the list return a filtered or
 * concatenated copy inside the action and leave the input as is. The class holds no state beyond
 * its three repositories.
 */
package ru.quasano.money.shopping.wishlist.impl

import api.error.TechnicalFailure2
import api.result.Outcome
import app.article.presentation.ArticleAction
import app.article.presentation.ArticleAction.Back
import app.article.presentation.ArticleAction.LoadNextArticlesPageSuccess
import app.article.presentation.ArticleAction.LoadShopInfoSuccess
import app.article.presentation.ArticleAction.RemoveArticleLocallySuccess
import app.article.presentation.ArticleAction.RemoveArticleSuccess
import app.article.presentation.ArticleAction.ResultFailure
import app.article.presentation.ArticleAction.ShowNativeArticleDetails
import app.article.presentation.ArticleAction.ShowUnavailableArticleDetails
import app.article.presentation.ArticleAction.ShowWebArticleDetails
import app.shopping.mapper.WishlistItem
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ArticleAvailability
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.WishlistRepository
import wishlist.WishlistUseCase

internal class WishlistInteractorImpl(
    private val wishlistRepository: WishlistRepository,
    private val repository: ShopCatalogRepository,
    private val shopsRepository: ShopRepository,
) : WishlistUseCase {

    /**
     * Fetches the shop named by the article's shopId. A failure keeps its error, and a success is
     * wrapped as LoadShopInfoSuccess.
     */
    private suspend fun getShopWithSucceedArticle(articleResponse: Article): Outcome<ArticleAction> =
        when (val r = shopsRepository.getShop(articleResponse.shopId)) {
            is Outcome.Failure -> Outcome.Failure(r.error)
            is Outcome.Success -> Outcome.Success(LoadShopInfoSuccess(r.value))
        }

    /**
     * Only AVAILABLE articles open native details, keyed by the article id. Any other availability
     * falls back to the unavailable action, keyed by the item id rather than the article id.
     */
    private fun WishlistItem.WishlistItemArticleNative.toWishlistAction(): ArticleAction =
        when (article.availability) {
            ArticleAvailability.AVAILABLE -> {
                ShowNativeArticleDetails(
                    wishlistItemId = article.id,
                )
            }
            else -> ShowUnavailableArticleDetails(id)
        }

    override suspend fun addToWishlist(
        articleId: String?,
        shopId: String?,
    ): ArticleAction {
        // A non-null shopId takes precedence and articleId is then ignored, so ("a", "s") loads
        // only shop s.
        if (shopId != null) {
            return when (val r = shopsRepository.getShop(shopId)) {
                is Outcome.Failure -> Back
                is Outcome.Success -> LoadShopInfoSuccess(r.value)
            }
        }

        if (articleId == null) return Back

        // If the article lookup fails, the call ends with Back before any shop request is made.
        val article = when (val r = repository.getArticle(articleId)) {
            is Outcome.Failure -> return Back
            is Outcome.Success -> r.value
        }

        return when (val shopResult = getShopWithSucceedArticle(article)) {
            is Outcome.Failure -> Back
            is Outcome.Success -> shopResult.value
        }
    }

    /**
     * On success, every item whose id equals removingArticleId is dropped from a copy of the
     * caller's list.
     */
    override suspend fun removeArticle(
        removingArticleId: String,
        currentArticles: List<WishlistItem>,
    ): ArticleAction = when (val r = wishlistRepository.addToWishlist(removingArticleId)) {
        is Outcome.Failure -> ResultFailure(r.error)
        is Outcome.Success -> RemoveArticleSuccess(currentArticles.filter { it.id != removingArticleId })
    }

    override suspend fun removeWishlistItem(
        currentArticles: List<WishlistItem>,
        wishlistItemId: String,
    ): ArticleAction {
        // Only the first item with a matching id is used. No match falls to the else branch and
        // becomes a TechnicalFailure2.
        val item = currentArticles.firstOrNull { it.id == wishlistItemId }
        return when (item) {
            is WishlistItem.WishlistItemArticleNative -> item.toWishlistAction()
            is WishlistItem.WishlistItemArticleWeb -> ShowWebArticleDetails(
                url = item.url,
                shopId = item.shopId,
            )
            else -> ResultFailure(TechnicalFailure2())
        }
    }

    override suspend fun removeFromWishlist(
        removingArticleId: String,
        currentArticles: List<WishlistItem>,
    ): ArticleAction {
        // Matches on the nested article id, not the item id, and skips web items.
        val item = currentArticles
            .filterIsInstance<WishlistItem.WishlistItemArticleNative>()
            .firstOrNull { it.article.id == removingArticleId }

        // Removes by the found item's id. When nothing matched, the filter compares each id
        // against null.
        return RemoveArticleLocallySuccess(currentArticles.filter { it.id != item?.id })
    }

    /**
     * New items are appended after the current ones, and the returned after cursor is passed on
     * for the next call. A null after is handed straight to the repository.
     */
    override suspend fun loadNextPage(
        currentArticles: List<WishlistItem>,
        after: String?,
    ): ArticleAction =
        when (val r = wishlistRepository.loadWishlistItems(after)) {
            is Outcome.Failure -> ResultFailure(r.error)
            is Outcome.Success -> LoadNextArticlesPageSuccess(
                currentArticles + r.value.items,
                r.value.after
            )
        }
}
