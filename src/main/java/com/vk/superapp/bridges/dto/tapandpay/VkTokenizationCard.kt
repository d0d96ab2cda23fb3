/*
 * Immutable data holder describing a card by holder name, last digits and network.
 */
package com.vk.superapp.bridges.dto.tapandpay

public data class VkTokenizationCard(
    val cardHolderName: String,
    val lastDigits: String,
    val networkName: VkTokenizationNetworkName,
)
