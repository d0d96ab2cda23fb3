package com.vk.superapp.bridges

import android.app.Activity
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import io.reactivex.rxjava3.core.Single

/**
 * Bridge для покупок
 */
interface SuperappPurchasesBridge {

    /**
     * Представляет статус покупки
     */
    enum class PurchaseResult {
        /** Покупку удалось совершить **/
        SUCCESS,

        /** При покупке произошла ошибка **/
        ERROR,

        /** Покупка была отменена **/
        CANCEL,

        /** Покупки не доступны **/
        UNAVAILABLE,

        /** Соединение потеряно **/
        CONNECTION_LOST
    }

    /**
     * Представляет результат покупки
     */
    data class PurchaseResultData(val result: PurchaseResult, val orderId: Long? = null)

    /**
     * @return true, если покупки доступны
     */
    fun isBillingAvailable(): Boolean

    /**
     * @return список идентификаторов покупок
     */
    fun getOrderIds(): List<Long> {
        // Default for implementations that keep no order history: callers get an empty list, never
        // null, so they can iterate without a check.
        return emptyList()
    }

    /**
     * Покупает товар
     * @param merchantProductId идентификатор покупаемого товара
     * @param paymentType тип покупки
     * @param activity активити для покупки
     */
    fun purchaseProduct(
        merchantProductId: String,
        paymentType: MiniAppPaymentType,
        activity: Activity
    ): Single<PurchaseResultData>
}
