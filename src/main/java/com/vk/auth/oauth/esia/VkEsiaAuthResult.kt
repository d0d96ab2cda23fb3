package com.vk.auth.oauth.esia

/**
 * The result of an Esia login, as [VkEsiaOauthManager.onActivityResult] reads it:
 * the [Success.authCode] to exchange, a failed login, or [Invalid] when the activity result was not
 * one of this login.
 */
sealed class VkEsiaAuthResult {

    data class Success(val authCode: String) : VkEsiaAuthResult()

    object Fail : VkEsiaAuthResult()

    object Invalid : VkEsiaAuthResult()
}
