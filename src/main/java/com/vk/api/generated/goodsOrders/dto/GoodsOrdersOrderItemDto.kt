package com.vk.api.generated.goodsOrders.dto

import com.google.gson.annotations.SerializedName

/**
 * State of a goods order: its order status and its payment status, each as the server's code.
 * Either may be missing.
 */
data class GoodsOrdersOrderItemDto(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("payment_status")
    val paymentStatus: Int? = null
)
