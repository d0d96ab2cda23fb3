package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.Status

/**
 * The state of a purchase in a mini app (an order item or a subscription item, AppApi.getOrderItem
 * and getSubscriptionItem): the order it belongs to and whether its item is loaded yet.
 */
data class PurchaseResult(
    val orderId: Int,
    val status: Status
)
