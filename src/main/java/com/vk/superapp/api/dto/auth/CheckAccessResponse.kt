/*
 * Holds the single token string returned by an access check.
 */
package com.vk.superapp.api.dto.auth

data class CheckAccessResponse(
    val token: String
) {
    companion object {

    }
}
