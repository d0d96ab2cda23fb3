package com.vk.superapp.bridges.dto.tapandpay

/**
 * Name of the card network a tokenized card belongs to, as the payment service reports it.
 */
public data class VkTokenizationNetworkName(
    val value: String,
)
