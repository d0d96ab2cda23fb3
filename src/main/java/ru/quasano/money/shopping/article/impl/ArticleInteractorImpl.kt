/*
 * Turns article operations into ArticleEvent values for a caller. Each public method chains
 * Outcome results from the injected repositories with map and flatMap, so the first failure skips
 * the remaining steps, and fold turns the final outcome into one success or error event. Loading
 * an article fetches it, then its shop by shopId, and reports a VIEW action along the way.
 * Wishlist operations return a copy of the given article with its WISHLISTED flag changed, instead
 * of fetching the article again.
 */
package ru.quasano.money.shopping.article.impl

import api.error.TechnicalFailure
import app.shopping.article.ArticleEvent
import app.shopping.analytics.ShoppingRepository
import app.shopping.mapper.ArticleUserAction
import app.shopping.mapper.ShopDetails
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.UserActionHandler
import shops.repository.WishlistRepository
import api.result.Outcome
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ArticleFlag
import ru.quasano.money.shopping.domain.ArticleUserActionTypeNative

class ArticleInteractorImpl(
    private val articlesRepository: ShopCatalogRepository,
    private val shopsRepository: ShopRepository,
    private val wishlistRepository: WishlistRepository,
    private val articleUserActionRepository: UserActionHandler
) : ShoppingRepository {

    /**
     * Builds the success event from a copy of the given article with every WISHLISTED flag
     * removed; the caller's article object is not modified.
     */
    private fun toArticleSuccess(article: Article): ArticleEvent = ArticleEvent.DeleteArticleFromWishListSuccess(
        article = article.copy(flags = getFlagsWithoutWishlisted(article))
    )

    private suspend fun getShopWithSucceedArticle(article: Article): Outcome<ArticleEvent> =
        shopsRepository.getShop(id = article.shopId)
            .map { shop ->
                // The view is reported, but its result does not affect the outcome
                articleUserActionRepository.handleUserAction(
                    userAction = ArticleUserAction.ArticleUserActionViewNative(
                        articleId = article.id,
                        actionType = ArticleUserActionTypeNative.VIEW
                    )
                )
                shop
            }.map { shop ->
                ArticleEvent.LoadContentSuccess(
                    article = article,
                    shop = shop
                )
            }

    /**
     * Yields the id of the first wishlist in the details; an empty wishlist list, or a null id on
     * the first entry, becomes a TechnicalFailure so the calling chain stops there.
     */
    private fun extractFirstString(details: ShopDetails): Outcome<String> {
        return details.wishlists.firstOrNull()?.id?.let {
            Outcome.Success(it)
        } ?: Outcome.Failure(TechnicalFailure())
    }

    /**
     * filterNot drops every WISHLISTED entry, so a list holding it twice comes back with none;
     * without the flag the same list is returned.
     */
    private fun getFlagsWithoutWishlisted(article: Article): List<ArticleFlag> = if (article.flags.contains(ArticleFlag.WISHLISTED)) {
        article.flags.filterNot { it == ArticleFlag.WISHLISTED }
    } else {
        article.flags
    }

    /**
     * Looks up shop details by the article id, takes the first wishlist id and passes it to
     * addToWishlist; a failure at any of these steps becomes DeleteArticleFromWishListError, and
     * only full success builds the event through toArticleSuccess.
     */
    override suspend fun fetchArticle(article: Article): ArticleEvent {
        return articlesRepository
            .getShopDetails(id = article.id)
            .flatMap(::extractFirstString)
            .flatMap { wishlistRepository.addToWishlist(it) }
            .fold(
                onSuccess = { toArticleSuccess(article) },
                onFailure = { ArticleEvent.DeleteArticleFromWishListError(it) }
            )
    }

    /**
     * A failure from getArticle or from getShop ends as LoadContentError; on success the
     * LoadContentSuccess event is returned unchanged.
     */
    override suspend fun loadArticle(articleId: String): ArticleEvent =
        articlesRepository.getArticle(articleId)
            .flatMap { article ->
                getShopWithSucceedArticle(article = article)
            }.fold(
                onSuccess = { it },
                onFailure = { ArticleEvent.LoadContentError(it) }
            )

    /**
     * Only the WISHLIST_ADD action is sent here; on success plus appends WISHLISTED to a copy of
     * the flags without checking whether it is already present.
     */
    override suspend fun selectArticle(article: Article): ArticleEvent =
        articleUserActionRepository.handleUserAction(
            userAction = ArticleUserAction.ArticleUserActionViewNative(
                articleId = article.id,
                actionType = ArticleUserActionTypeNative.WISHLIST_ADD
            )
        ).fold(
            onSuccess = {
                ArticleEvent.AddArticleToWishListSuccess(
                    article = article.copy(flags = article.flags.plus(ArticleFlag.WISHLISTED))
                )
            }, onFailure = {
                ArticleEvent.AddArticleToWishListError(it)
            }
        )
}
