/*
 * Builds the extend_token request that sends a password and an extend hash, supplies the partial
 * token as the command's access token, and maps the answer to an AuthResult or an exception.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.AuthCommand
import com.vk.superapp.core.api.models.AuthAnswer

internal class ExtendTokenCommand(
    oauthHost: String,
    clientId: Int,
    private val partialToken: String,
    password: String,
    extendHash: String
) : AuthCommand(
    "https://$oauthHost/extend_token",
    clientId
) {
    init {
        addParam("password", password)
        addParam("hash", extendHash)
    }

    /**
     * Supplies partialToken as the command's access token.
     */
    override fun getAccessToken(): String = partialToken

    @Throws(VKWebAuthException::class)
    override fun buildAuthResult(authAnswer: AuthAnswer): AuthResult {
        // There are three outcomes. An empty error gives a result carrying the answer's access
        // token. The error value "is_ok" gives a result that reuses partialToken. Any other error
        // is thrown as VKWebAuthException with code 200 and the answer's error and description.
        // Both results use an empty second argument and UserId.DEFAULT.
        return when {
            authAnswer.error.isEmpty() -> AuthResult(
                authAnswer.accessToken,
                "",
                UserId.DEFAULT
            )
            authAnswer.error == "is_ok" -> AuthResult(partialToken, "", UserId.DEFAULT)
            else -> throw VKWebAuthException(
                200,
                authAnswer.error,
                authAnswer.errorDescription
            )
        }
    }

    companion object
}
