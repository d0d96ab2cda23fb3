package app.shops.preview

import api.error.Failure
import app.shop.preview.ShopPreview

/**
 * @property Loading загрузка данных
 * @property Content данные загружены
 * @property Error произошла ошибка
 */
sealed class ShopPreviewResult {
    /**
     * Overridden toString gives a readable name for a stateless object.
     */
    object Loading : ShopPreviewResult() {
        override fun toString(): String = this.javaClass.simpleName
    }

    /**
     * A null after marks the last page.
     */
    data class Content(val shopPreviewList: List<ShopPreview>, val after: String?) : ShopPreviewResult()

    data class Error(val failure: Failure) : ShopPreviewResult()
}
