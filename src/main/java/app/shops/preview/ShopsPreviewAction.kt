package app.shops.preview

import api.error.Failure
import app.shop.preview.ShopPreview

/**
 * @property Loading сообщение о загрузке
 * @property LoadContentError сообщение об ошибке загрузки контента
 * @property LoadContentSuccess сообщение с загруженным списком магазинов
 */
sealed class ShopsPreviewAction {
    /**
     * Singleton with no fields, so toString is overridden to print just the class name instead of
     * the default name with a hash.
     */
    object Loading : ShopsPreviewAction() {
        override fun toString(): String = this.javaClass.simpleName
    }

    data class LoadContentError(val failure: Failure) : ShopsPreviewAction()

    /**
     * A null after means there is no further page to request.
     */
    data class LoadContentSuccess(val shopPreviewList: List<ShopPreview>, val after: String?): ShopsPreviewAction()

    /**
     * Carries only the next page of items, with the cursor for the page after it.
     */
    data class LoadNextPageShopsPreviewSuccess(val items: List<ShopPreview>, val after: String?): ShopsPreviewAction()

    object LoadNextPage : ShopsPreviewAction() {
        override fun toString(): String = this.javaClass.simpleName
    }

    data class SendAnalyticsSelectingShop(
        val shopName: String,
        val shopId: String
    ): ShopsPreviewAction()
}
