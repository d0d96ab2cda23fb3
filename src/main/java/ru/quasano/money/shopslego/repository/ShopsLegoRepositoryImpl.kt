/*
 * Loads shop promos and paged shop previews from the shopping API and wraps each answer in an
 * Outcome. Both calls run inside execute and fold the API response: a success goes through a
 * converter, while any error response becomes a TechnicalFailure2 failure, dropping the API's own
 * error detail.
 */
package ru.quasano.money.shopslego.repository

import api.error.TechnicalFailure2
import api.result.Outcome
import app.shop.preview.ShopPreviewItemsResponse
import app.shop.preview.ShopPromo
import app.shop.preview.toItemsResponse
import app.shop.preview.toPromoList
import shops.ShopsPreviewRepository
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi

class ShopsLegoRepositoryImpl(
    private val api: YooshoppingShopApi
) : ShopsPreviewRepository {
    override suspend fun loadShops(): Outcome<List<ShopPromo>> {
        return execute {
            api.shopsPromoGet("")
                .fold(
                    onSuccess = { response, _ -> response.items.toPromoList() },
                    onError = { Outcome.Failure(TechnicalFailure2()) },
                )
        }
    }

    override suspend fun loadShopsPreview(
        after: String?,
        limit: Int?,
    ): Outcome<ShopPreviewItemsResponse> {
        return execute {
            // after and limit pass through unchanged, nulls included, so the caller controls
            // paging.
            api.shopsPreviewGet(after, limit)
                .fold(
                    onSuccess = { response, _ -> response.toItemsResponse() },
                    onError = { Outcome.Failure(TechnicalFailure2()) },
                )
        }
    }
}
