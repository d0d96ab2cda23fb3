/*
 * Stand-in for the outside sign-in provider's SDK result type.
 */
package com.vk.oauth.sber

/**
 * What VkSberOauthManager.onActivityResult makes of an activity result (read by SberOAuthStrategy).
 */
sealed class SberOauthResult {

    /** The provider signed the user in: its code and the nonce of the request. */
    data class Success(val authCode: String, val nonce: String?) : SberOauthResult()

    /** The provider's sign-in ended without a code. */
    object Error : SberOauthResult()

    /** The result belongs to another request. */
    object Invalid : SberOauthResult()
}
