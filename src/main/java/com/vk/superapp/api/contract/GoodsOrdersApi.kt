package com.vk.superapp.api.contract

import com.vk.api.generated.goodsOrders.dto.GoodsOrdersGoodItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersNewOrderItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import io.reactivex.rxjava3.core.Single

/**
 * Read-only lookups for goods items and orders. appId and itemId together identify an item, and
 * orderId identifies an order.
 */
interface GoodsOrdersApi {

    /**
     * Return data of good item for orders
     *
     * @param appId
     * @param itemId
     */
    fun getGoodsNewOrderItem(appId: Long, itemId: String): Single<GoodsOrdersNewOrderItemDto>

    /**
     * Get data about good item in order with total price
     *
     * @param orderId
     */
    fun getGoodsOrderItem(orderId: Int): Single<GoodsOrdersOrderItemDto>

    /**
     * Return data of good item for orders
     *
     * @param appId
     * @param itemId
     */
    fun getGoodsItem(appId: Long, itemId: String): Single<GoodsOrdersGoodItemDto>
}
