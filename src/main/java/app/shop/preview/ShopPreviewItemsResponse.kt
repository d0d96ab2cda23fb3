/*
 * Shop preview items together with the optional after value from the response.
 */
package app.shop.preview

data class ShopPreviewItemsResponse(
    val items: List<ShopPreview>,
    val after: String?
)
