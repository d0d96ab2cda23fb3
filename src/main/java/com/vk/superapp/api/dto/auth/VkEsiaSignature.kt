/*
 * Timestamp, scope, state and secret strings that make up an ESIA signature.
 */
package com.vk.superapp.api.dto.auth

data class VkEsiaSignature(
        val timestamp: String,
        val scope: String,
        val state: String,
        val secret: String
)
