/*
 * Stand-in for the outside sign-in provider's sign-in screen. No sign-in service stands
 * behind it: it closes at once with RESULT_CANCELED and never puts a code in its result.
 */
package com.vk.oauth.sber

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class VkSberOauthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {

        /** Result extra: the sign-in code. */
        const val EXTRA_CODE = "code"

        /** Result extra: the nonce of the request. */
        const val EXTRA_NONCE = "nonce"

        /** The request code of the sign-in last started, which VkSberOauthManager matches results against. */
        @Volatile
        internal var startedRequestCode: Int? = null
            private set

        /**
         * Opens the sign-in screen, returning to [redirectUri] with [verifyCode]; its result comes to [activity]'s
         * onActivityResult under [requestCode] (started by VkOAuthManager.authenticateWithSber).
         */
        fun startForResult(activity: Activity, requestCode: Int, redirectUri: String, verifyCode: String) {
            startedRequestCode = requestCode
            activity.startActivityForResult(Intent(activity, VkSberOauthActivity::class.java), requestCode)
        }
    }
}
