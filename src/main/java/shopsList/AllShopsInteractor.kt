package shopsList

import app.shop.preview.ShopPreview
import app.shops.preview.ShopsPreviewAction

/**
 * Loads the pages of the all-shops list and answers each load with the screen action that carries
 * its result; a failed load is answered with an action too, never thrown.
 */
interface AllShopsInteractor {

    /**
     * Loads the first page of the shops.
     */
    suspend fun loadShopPreviewList(): ShopsPreviewAction

    /**
     * Loads the page after the [after] cursor and returns it appended to [currentShopPreviewList].
     */
    suspend fun loadNextPageShopPreviewList(
        after: String?,
        currentShopPreviewList: List<ShopPreview>
    ): ShopsPreviewAction
}
