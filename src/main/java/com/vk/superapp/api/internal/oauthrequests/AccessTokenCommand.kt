/*
 * Builds the auth request that trades an authorization code and its PKCE code verifier for a token
 * at the access_token endpoint of the given OAuth host. It turns the answer into an AuthResult
 * paired with a freshly created auth state.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.internal.AuthCommand
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

internal class AccessTokenCommand(
    oauthHost: String,
    clientId: Int,
    codeVerifier: String,
    code: String,
    redirectUri: String
) : AuthCommand(
    url = "https://$oauthHost/access_token",
    clientId = clientId,
    isNoHash = true
) {
    /**
     * The parameters are added once at construction, so each instance carries exactly one code
     * exchange.
     */
    init {
        addParam("code_verifier", codeVerifier)
        addParam("code", code)
        addParam("redirect_uri", redirectUri)
    }

    /**
     * Unlike CheckSilentTokenCommand, no caller state is passed in, so the result is paired with a
     * new state from VkAuthState.create().
     */
    override fun buildAuthResult(authAnswer: AuthAnswer): AuthResult = AuthCommandHelper.createAuthResult(authAnswer, VkAuthState.create())
}
