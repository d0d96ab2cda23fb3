package com.vk.superapp.api.generated.goodsOrders

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersGoodItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersNewOrderItemDto
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Service methods of the goodsOrders API section
 */
interface GoodsOrdersMethods {

    /**
     * Returns an unsent call for goodsOrders.getNewOrderItem: the item of a mini app about to be
     * ordered.
     */
    fun getNewOrderItem(appId: Int, itemId: String): ApiCall<GoodsOrdersNewOrderItemDto> =
        GoodsOrdersMethodsDefaults.getNewOrderItem(appId, itemId)

    /**
     * Returns an unsent call for goodsOrders.getOrderItem: the state of an order.
     */
    fun getOrderItem(orderId: Int): ApiCall<GoodsOrdersOrderItemDto> =
        GoodsOrdersMethodsDefaults.getOrderItem(orderId)

    /**
     * Returns an unsent call for goodsOrders.getGoodItem: a goods item of a mini app.
     */
    fun getGoodItem(appId: Int, itemId: String): ApiCall<GoodsOrdersGoodItemDto> =
        GoodsOrdersMethodsDefaults.getGoodItem(appId, itemId)

    /**
     * Default implementations for GoodsOrdersMethods
     */
    object GoodsOrdersMethodsDefaults {

        fun getNewOrderItem(appId: Int, itemId: String): ApiCall<GoodsOrdersNewOrderItemDto> {
            val call = InternalApiMethodCall(methodName = "goodsOrders.getNewOrderItem", parser = { value ->
                parse(value, GoodsOrdersNewOrderItemDto::class.java)
            })
            call.addIntParam("app_id", appId)
            call.addStringParam("item_id", itemId)
            return call
        }

        fun getOrderItem(orderId: Int): ApiCall<GoodsOrdersOrderItemDto> {
            val call = InternalApiMethodCall(methodName = "goodsOrders.getOrderItem", parser = { value ->
                parse(value, GoodsOrdersOrderItemDto::class.java)
            })
            call.addIntParam("order_id", orderId)
            return call
        }

        fun getGoodItem(appId: Int, itemId: String): ApiCall<GoodsOrdersGoodItemDto> {
            val call = InternalApiMethodCall(methodName = "goodsOrders.getGoodItem", parser = { value ->
                parse(value, GoodsOrdersGoodItemDto::class.java)
            })
            call.addIntParam("app_id", appId)
            call.addStringParam("item_id", itemId)
            return call
        }

        /**
         * Unwraps the `response` envelope into the given DTO class.
         */
        private fun <T> parse(value: JsonReader, type: Class<T>): T {
            val baseType = TypeToken.getParameterized(ApiResponse::class.java, type).type
            val parsed = GsonHolder.gson.fromJson<ApiResponse<T>>(value, baseType)
            return parsed.response
        }
    }
}
