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

    /**
     * Whether the user has to consent to the scopes that the app asked for first (the
     * "consent_required" error of the authorize endpoint).
     */
    fun l(): Boolean = error == ERROR_CONSENT_REQUIRED

    private companion object {
        const val ERROR_INVALID_CLIENT = "invalid_client"
        const val ERROR_CONSENT_REQUIRED = "consent_required"
    }
}
