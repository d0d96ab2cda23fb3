/*
 * Suspending loaders for shop promos and a paged shop preview; after and limit default to null.
 */
package shops

import api.result.Outcome
import app.shop.preview.ShopPreviewItemsResponse
import app.shop.preview.ShopPromo

interface ShopsPreviewRepository {
    suspend fun loadShops(): Outcome<List<ShopPromo>>
    suspend fun loadShopsPreview(after: String? = null, limit: Int? = null): Outcome<ShopPreviewItemsResponse>
}
