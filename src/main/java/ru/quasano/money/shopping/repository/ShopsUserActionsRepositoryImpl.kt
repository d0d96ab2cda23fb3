/*
 * Sends a user's wishlist action to the shop API and reduces the reply to success or failure,
 * mapping the action to the API request model and discarding the response body and headers.
 */
package ru.quasano.money.shopping.repository

import api.error.TechnicalFailure
import app.shopping.mapper.WishlistAction
import app.shopping.mapper.toShopUserAction
import shops.repository.ShopUserActionHandler
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi

internal class ShopsUserActionsRepositoryImpl(
    private val shopApi: YooshoppingShopApi
) : ShopUserActionHandler {

    override suspend fun handleUserAction(userAction: WishlistAction): Outcome<Unit> = execute {
        shopApi.shopsUserActionPost(userAction.toShopUserAction()).fold(
            onSuccess = { _, _ -> Outcome.Success(Unit) },
            onError = { Outcome.Failure(TechnicalFailure()) }
        )
    }
}
