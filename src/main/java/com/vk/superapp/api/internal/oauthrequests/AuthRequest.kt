package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.ApiHostConfig
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.internal.AuthCommand
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

/**
 * Signs in on the token endpoint of the current domain with the login data [authState] holds
 * (password, phone session or session hash). The app's secret is passed in explicitly; a trusted
 * hash lets a known device skip the second factor.
 */
internal class AuthRequest(
    private val authState: VkAuthState,
    clientSecret: String,
    trustedHash: String?,
    clientId: Int,
    libverifySupport: Boolean,
    scope: String?,
    receiveCookiesSupport: Boolean
) : AuthCommand(
    url = "${ApiHostConfig.getUrl("oauth")}/token",
    clientId = clientId,
    isNoHash = true
) {
    init {
        authState.getRequestParams().forEach { (key, value) -> addParam(key, value) }
        addParam("client_secret", clientSecret)
        addParam("trusted_hash", trustedHash)
        addParam("2fa_supported", "1")
        addParam("libverify_support", if (libverifySupport) "1" else "0")
        addParam("scope", scope)
        if (receiveCookiesSupport) addParam("receive_cookies", "1")
    }

    /**
     * Failures keep [authState], so the flow can resume after a validation.
     */
    override fun buildAuthResult(authAnswer: AuthAnswer): AuthResult =
        AuthCommandHelper.createAuthResult(authAnswer, authState)
}
