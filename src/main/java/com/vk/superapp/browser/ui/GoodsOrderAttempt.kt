/*
 * Adapts a goods order status to an Attempt numbered by the order id.
 */
package com.vk.superapp.browser.ui

import com.vk.api.generated.goodsOrders.dto.GoodsOrdersOrderItemDto

internal class GoodsOrderAttempt(
        val goodsOrderStatus: GoodsOrdersOrderItemDto,
        private val goodsOrderId: Int
) : Attempt {
    /**
     * Ready when status is 1 to 3 (null counts as 0) or when payment status is 0.
     */
    private val ready: Boolean = (goodsOrderStatus.status ?: 0) in 1..3 ||
            goodsOrderStatus.paymentStatus?.let { it == 0 } == true

    override val attemptNumber: Int
        get() = goodsOrderId

    override val isReady: Boolean
        get() = ready
}
