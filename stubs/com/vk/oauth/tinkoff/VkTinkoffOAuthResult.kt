/*
 * Stand-in for the outside sign-in provider's SDK result type.
 */
package com.vk.oauth.tinkoff

/**
 * What VkTinkoffOAuthManager.processActivityResult makes of an activity result (read by TinkoffOAuthStrategy).
 */
sealed class VkTinkoffOAuthResult {

    /** The provider signed the user in with a code and the verifier of the request. */
    data class SuccessAuthCode(val authCode: String, val codeVerifier: String?) : VkTinkoffOAuthResult()

    /** The provider signed the user in and handed an access token. */
    data class SuccessAccessToken(val accessToken: String) : VkTinkoffOAuthResult()

    /** The provider's sign-in ended without a code or token. */
    object Error : VkTinkoffOAuthResult()

    /** The result belongs to another request. */
    object Invalid : VkTinkoffOAuthResult()
}
