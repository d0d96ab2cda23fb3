/*
 * Stand-in for the outside sign-in provider's SDK helper that signs a user in silently with a token the provider's
 * app handed over. No sign-in service stands behind it: every silent sign-in ends with
 * an error and no token is ever issued.
 */
package com.vk.oauth.mail

object VkMailOAuthHelper {

    /** The error text handed on when a silent sign-in is asked for. */
    private const val NOT_AVAILABLE = "sign-in provider is not available"

    /**
     * Asks for a silent sign-in with [token] (used by VkOAuthManager.startMailRuSilentAuth): [onSuccess] would get the
     * access token and the user id; here [onError] always gets the "not available" text.
     */
    fun startSilentLogin(
        token: String,
        onSuccess: (accessToken: String, userId: String) -> Unit,
        onError: (error: String) -> Unit
    ) {
        onError(NOT_AVAILABLE)
    }
}
