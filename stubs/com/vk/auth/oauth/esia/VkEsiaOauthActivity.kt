/*
 * Stand-in for the public-services sign-in screen. No sign-in service stands behind it:
 * it closes at once with RESULT_CANCELED and never puts a code in its result.
 */
package com.vk.auth.oauth.esia

import android.app.Activity
import android.os.Bundle

class VkEsiaOauthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {

        /** Result extra: the sign-in code. */
        const val EXTRA_CODE = "code"
    }
}
