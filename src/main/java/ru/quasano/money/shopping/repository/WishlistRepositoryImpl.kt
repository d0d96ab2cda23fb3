/*
 * Wraps two generated API clients behind the wishlist repository and turns every response into an
 * Outcome. In each fold, the first lambda maps a successful body and the second turns any error
 * into a bare TechnicalFailure. Removal is a chain: find the article's wishlists through the shop
 * API, take the first wishlist id, then delete that id through the wishlist API. Adding an article
 * posts a WISHLIST_ADD user action to the shop API. Most operations run inside execute;
 * addArticleToWishlist does not.
 */
package ru.quasano.money.shopping.repository

import api.error.TechnicalFailure
import app.shopping.mapper.ArticleUserAction
import app.shopping.mapper.ShopDetails
import app.shopping.mapper.WishlistItemsResponse
import app.shopping.mapper.toArticleUserAction
import app.shopping.mapper.toWishlistResult
import app.shopping.mapper.toWishlistsResult
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.shopping.domain.ArticleUserActionTypeNative
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingWishlistApi
import shops.repository.WishlistRepository

internal class WishlistRepositoryImpl(
    private val api: YooshoppingWishlistApi,
    private val shopApi: YooshoppingShopApi
) : WishlistRepository {

    // Looks up the wishlist entry of the article and deletes it.
    override suspend fun removeFromWishlist(articleId: String): Outcome<Unit> = execute {
        // Each flatMap step gets the previous success value, so the delete call is reached only
        // after the lookup produced an id.
        shopApi.shopsArticlesIdWishlistsGet(articleId)
            .fold({ result, _ -> result.toWishlistsResult() }, { Outcome.Failure(TechnicalFailure()) })
            .flatMap { findFirstItemId(it) }
            .flatMap { itemId ->
                api.wishlistsItemsDelete(itemId)
                    .fold({ _, _ -> Outcome.Success(Unit) }, { Outcome.Failure(TechnicalFailure()) })
            }
    }

    /**
     * The response body is ignored: any successful reply becomes Success(Unit).
     */
    override suspend fun addArticleToWishlist(articleId: String): Outcome<Unit> =
        shopApi
            .shopsArticlesUserActionPost(
                ArticleUserAction.ArticleUserActionViewNative(
                    articleId = articleId,
                    actionType = ArticleUserActionTypeNative.WISHLIST_ADD
                ).toArticleUserAction()
            ).fold({ _, _ -> Outcome.Success(Unit) }, { Outcome.Failure(TechnicalFailure()) })

    /**
     * The after cursor is handed to the API as the page token and a null limit as it is. The
     * response body is turned into the result by toWishlistResult.
     */
    override suspend fun loadWishlistItems(
        after: String?,
        limit: Int?
    ): Outcome<WishlistItemsResponse> = execute {
        wishlistApiItems(after, limit)
    }

    /**
     * This is not a suspend function and is called from inside execute in loadWishlistItems; error
     * details from the API are dropped.
     */
    private fun wishlistApiItems(pageToken: String?, pageSize: Int?): Outcome<WishlistItemsResponse> =
        api
            .wishlistsItemsGet(
                after = pageToken,
                limit = pageSize
            )
            .fold({ result, _ -> result.toWishlistResult() }, { Outcome.Failure(TechnicalFailure()) })

    /**
     * Only the first wishlist counts: for wishlists [w1, w2] it gives Success("w1"), and an empty
     * list or a null first id gives Failure.
     */
    private fun findFirstItemId(shopDetails: ShopDetails): Outcome<String> = shopDetails
        .wishlists
        .firstOrNull()
        ?.id
        ?.let {
            Outcome.Success(
                value = it
            )
        }
        ?: Outcome.Failure(TechnicalFailure())

    override suspend fun addToWishlist(id: String): Outcome<Unit> = execute {
        api.wishlistsItemsDelete(id)
            .fold({ _, _ -> Outcome.Success(Unit) }, { Outcome.Failure(TechnicalFailure()) })
    }


}
