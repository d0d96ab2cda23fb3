/*
 * Stand-in for the outside sign-in provider's SDK entry point. No sign-in service stands
 * behind it: the sign-in screen it answers for (VkSberOauthActivity) always closes cancelled, so no code is ever
 * handed on.
 */
package com.vk.oauth.sber

import android.content.Intent

object VkSberOauthManager {

    /**
     * What the result of the sign-in screen started by VkSberOauthActivity.startForResult holds (read by
     * SberOAuthStrategy): the code and nonce when it has a code, an error when it ended without one, and Invalid for
     * results of other requests.
     */
    fun onActivityResult(data: Intent?, requestCode: Int): SberOauthResult {
        if (requestCode != VkSberOauthActivity.startedRequestCode) {
            return SberOauthResult.Invalid
        }
        val code = data?.getStringExtra(VkSberOauthActivity.EXTRA_CODE)
            ?: return SberOauthResult.Error
        return SberOauthResult.Success(code, data.getStringExtra(VkSberOauthActivity.EXTRA_NONCE))
    }
}
