/*
 * Exposes goods order lookups as Singles, building each request from a fresh generated methods
 * provider. The Long app id is narrowed with toInt, so it must fit in the Int range or it wraps to
 * a different id.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.goodsOrders.dto.GoodsOrdersGoodItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersNewOrderItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import com.vk.superapp.api.generated.goodsOrders.GoodsOrdersMethodsProvider
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Single

class GoodsOrdersServiceImpl : GoodsOrdersApi {

    override fun getGoodsNewOrderItem(appId: Long, itemId: String): Single<GoodsOrdersNewOrderItemDto> {
        return GoodsOrdersMethodsProvider.create().getNewOrderItem(appId.toInt(), itemId).toRequest().toSingle()
    }

    /**
     * Looks up an order by its order id alone, with no app id.
     */
    override fun getGoodsOrderItem(orderId: Int): Single<GoodsOrdersOrderItemDto> {
        return GoodsOrdersMethodsProvider.create().getOrderItem(orderId).toRequest().toSingle()
    }

    override fun getGoodsItem(appId: Long, itemId: String): Single<GoodsOrdersGoodItemDto> {
        return GoodsOrdersMethodsProvider.create().getGoodItem(appId.toInt(), itemId).toRequest().toSingle()
    }
}
