package ru.quasano.money.shopslego.repository

import api.error.TechnicalFailure2
import api.result.Outcome
import app.shop.preview.ShopPreviewItemsResponse
import app.shop.preview.ShopPromo
import shoppreview.toItemsResponse
import shoppreview.toPromoList
import shops.ShopsPreviewRepository
import ru.quasano.money.client.api.errors.exception.wrapError
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi

class ShopsLegoRepositoryImpl(
    private val api: YooshoppingShopApi
) : ShopsPreviewRepository {
    /**
     * Any failed response becomes a TechnicalFailure2, so the server's own error details never
     * reach callers.
     */
    override suspend fun loadShopsPromo(): Outcome<List<ShopPromo>> {
        return wrapError {
            // The empty string is sent as the request argument as it stands.
            api.shopsPromoGet("")
                .fold(
                    onSuccess = { response, _ -> Outcome.Success(value = response.items.toPromoList()) },
                    onFailure = { Outcome.Failure(TechnicalFailure2()) },
                )
        }
    }

    /**
     * A null after or limit is passed straight to the API, leaving paging to the server.
     */
    override suspend fun loadShopsPreview(
        after: String?,
        limit: Int?,
    ): Outcome<ShopPreviewItemsResponse> {
        return wrapError {
            api.shopsPreviewGet(after, limit)
                .fold(
                    onSuccess = { response, _ -> Outcome.Success(value = response.toItemsResponse()) },
                    onFailure = { Outcome.Failure(TechnicalFailure2()) },
                )
        }
    }
}
