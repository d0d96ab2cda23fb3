/*
 * Stand-in for the outside sign-in provider's SDK entry point. No sign-in service stands
 * behind it: the sign-in screen it opens (VkTinkoffOAuthActivity) always closes cancelled, so no code or token is
 * ever handed on.
 */
package com.vk.oauth.tinkoff

import android.app.Activity
import android.content.Intent
import com.vk.superapp.core.utils.PkceHelper
import java.security.SecureRandom

/**
 * One sign-in flow: the instance that starts it (TinkoffOAuthStrategy) also reads its result, as it keeps the code
 * verifier of the request.
 */
class VkTinkoffOAuthManager private constructor() {

    private var codeVerifier: String? = null

    /**
     * Opens the provider's sign-in from [activity]; [appToAppEnabled] would pick the provider's app over the web,
     * which makes no difference to this stand-in. The result comes to [activity]'s onActivityResult under
     * [REQUEST_CODE].
     */
    fun startOAuth(activity: Activity, appToAppEnabled: Boolean) {
        codeVerifier = PkceHelper.generateCodeVerifier(SecureRandom())
        activity.startActivityForResult(Intent(activity, VkTinkoffOAuthActivity::class.java), REQUEST_CODE)
    }

    /**
     * What the result of the sign-in started by [startOAuth] holds: a code (with this flow's verifier) or an access
     * token when it has one, an error when it ended without, and Invalid for results of other requests.
     */
    fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent?): VkTinkoffOAuthResult {
        if (requestCode != REQUEST_CODE) {
            return VkTinkoffOAuthResult.Invalid
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return VkTinkoffOAuthResult.Error
        }
        data.getStringExtra(VkTinkoffOAuthActivity.EXTRA_CODE)?.let {
            return VkTinkoffOAuthResult.SuccessAuthCode(it, codeVerifier)
        }
        data.getStringExtra(VkTinkoffOAuthActivity.EXTRA_ACCESS_TOKEN)?.let {
            return VkTinkoffOAuthResult.SuccessAccessToken(it)
        }
        return VkTinkoffOAuthResult.Error
    }

    companion object {

        /** Request code of the sign-in result. */
        const val REQUEST_CODE = 22891

        /** A manager for one sign-in flow. */
        fun newInstance(): VkTinkoffOAuthManager = VkTinkoffOAuthManager()
    }
}
