/*
 * Stand-in for the outside sign-in provider's SDK entry point. No sign-in service stands
 * behind it: the sign-in screen it answers for (VkYandexOAuthActivity) always closes cancelled, so no token is ever
 * handed on.
 */
package com.vk.oauth.yandex

import android.content.Intent

object VkYandexOauthManager {

    /**
     * What the result of the sign-in screen started by VkYandexOAuthActivity.startForResult holds (read by
     * YandexOauthStrategy): the token when it has one, an error when it ended without, and Invalid for results of
     * other requests.
     */
    fun onActivityResult(data: Intent?, requestCode: Int): VkYandexOAuthResult {
        if (requestCode != VkYandexOAuthActivity.REQUEST_CODE) {
            return VkYandexOAuthResult.Invalid
        }
        val token = data?.getStringExtra(VkYandexOAuthActivity.EXTRA_TOKEN) ?: return VkYandexOAuthResult.Error
        return VkYandexOAuthResult.Success(token)
    }
}
