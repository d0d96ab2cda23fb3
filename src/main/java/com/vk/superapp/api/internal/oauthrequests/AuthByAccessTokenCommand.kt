package com.vk.superapp.api.internal.oauthrequests

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.internal.AuthCommand
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

/**
 * Signs in with an access token the app already holds: the token authenticates the call and the
 * server answers with the session for this app.
 */
internal class AuthByAccessTokenCommand(
    oauthHost: String,
    clientId: Int,
    private val accessToken: String
) : AuthCommand(
    url = "https://$oauthHost/auth_by_token",
    clientId = clientId
) {
    override fun getAccessToken(): String = accessToken

    /**
     * Starts from a fresh auth state, as no earlier login steps lead here.
     */
    override fun buildAuthResult(authAnswer: AuthAnswer): AuthResult =
        AuthCommandHelper.createAuthResult(authAnswer, VkAuthState.create())
}
