/*
 * Converts shop preview and promo API models into domain objects wrapped in Outcome.Success. Items
 * are copied field by field in list order. No failure branch exists here, so callers never get an
 * error Outcome from these mappers.
 */
package app.shop.preview

import api.result.Outcome

import ru.evtatia.sdk.yooshopping_specification.model.GetShopPreviewResponse
import ru.evtatia.sdk.yooshopping_specification.model.ShopPreviewApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopPromoApi

/**
 * Always succeeds; the after value is passed through unchanged, including null.
 */
fun GetShopPreviewResponse.toItemsResponse(): Outcome.Success<ShopPreviewItemsResponse> {
    return Outcome.Success(
        ShopPreviewItemsResponse(
            items = items.toPreviewItems(),
            after = after
        )
    )
}

fun List<ShopPreviewApi>.toPreviewItems(): List<ShopPreview> =
    map { ShopPreview(it.id, it.title, it.url) }

/**
 * An empty input list yields Success with an empty list.
 */
fun List<ShopPromoApi>.toPromoList(): Outcome<List<ShopPromo>> {
    return Outcome.Success(
        map {
            ShopPromo(
                id = it.id,
                imageUrl = it.imageUrl,
                backgroundColor = it.backgroundColor,
                url = it.url,
                title = it.title
            )
        }
    )
}
