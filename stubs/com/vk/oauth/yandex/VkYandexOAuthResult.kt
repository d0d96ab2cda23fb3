/*
 * Stand-in for the outside sign-in provider's SDK result type.
 */
package com.vk.oauth.yandex

/**
 * What VkYandexOauthManager.onActivityResult makes of an activity result (read by YandexOauthStrategy).
 */
sealed class VkYandexOAuthResult {

    /** The provider signed the user in and handed a token. */
    data class Success(val token: String) : VkYandexOAuthResult()

    /** The provider's sign-in ended without a token. */
    object Error : VkYandexOAuthResult()

    /** The result belongs to another request. */
    object Invalid : VkYandexOAuthResult()
}
