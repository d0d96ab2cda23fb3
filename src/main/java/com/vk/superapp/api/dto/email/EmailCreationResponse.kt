/*
 * Holds an email creation outcome: a status flag, an optional reason and optional suggestions.
 */
package com.vk.superapp.api.dto.email

data class EmailCreationResponse(
    val status: Boolean,
    val reason: String?,
    val suggestions: List<String>?
) {
    companion object
}
