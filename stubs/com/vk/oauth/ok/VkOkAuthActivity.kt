/*
 * Stand-in for the outside sign-in provider's sign-in screen. No sign-in service stands
 * behind it: it closes at once with RESULT_CANCELED and never puts a code in its result.
 */
package com.vk.oauth.ok

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class VkOkAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {

        /** Request code of the sign-in result, handled by VkOkOauthManager.onOAuthCodeFlowResult. */
        const val REQUEST_CODE = 22890

        /** Result extra: the sign-in code. */
        const val EXTRA_CODE = "code"

        /** Result extra: why the sign-in ended without a code. */
        const val EXTRA_ERROR = "error"

        /**
         * Opens the sign-in screen for [appId]'s app with [appKey], returning to [redirectUri]; its result comes to
         * [activity]'s onActivityResult under [REQUEST_CODE].
         */
        fun startAuth(activity: Activity, appId: String, appKey: String, redirectUri: String) {
            activity.startActivityForResult(Intent(activity, VkOkAuthActivity::class.java), REQUEST_CODE)
        }
    }
}
