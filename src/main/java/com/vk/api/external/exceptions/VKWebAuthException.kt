package com.vk.api.external.exceptions

import com.vk.api.sdk.exceptions.VKApiException

/**
 * An error answer of a web (oauth) auth endpoint: its HTTP code, the error name, its description
 * and, when the endpoint gives one, the reason.
 */
class VKWebAuthException(
    val code: Int,
    val error: String?,
    val errorDescription: String?,
    val errorReason: String? = null
) : VKApiException("$code: $error ${errorDescription.orEmpty()}".trim()) {

    /** The error description. */
    fun a(): String? = errorDescription

    /** The error name. */
    fun b(): String? = error

    /** The error reason. */
    fun c(): String? = errorReason

    /**
     * Whether the login data were rejected (the "invalid_client" error of the oauth endpoints).
     */
    fun isInvalidCredentials(): Boolean = error == ERROR_INVALID_CLIENT

    private companion object {
        const val ERROR_INVALID_CLIENT = "invalid_client"
    }
}
