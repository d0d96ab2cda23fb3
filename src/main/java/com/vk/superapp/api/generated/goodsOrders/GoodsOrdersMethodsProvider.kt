package com.vk.superapp.api.generated.goodsOrders

/**
 * Factory for GoodsOrdersMethods
 */
object GoodsOrdersMethodsProvider {

    /**
     * Each call returns a new instance holding no state; the methods are the interface defaults.
     */
    fun create(): GoodsOrdersMethods = object : GoodsOrdersMethods {}
}
