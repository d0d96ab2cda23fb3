/*
 * Immutable data holder pairing a card description with a raw opc byte array.
 */
package com.vk.superapp.bridges.dto.tapandpay

public data class VkTokenizationData(
    val card: VkTokenizationCard,
    val opc: ByteArray,
)
