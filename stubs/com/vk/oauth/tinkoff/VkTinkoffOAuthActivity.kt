/*
 * Stand-in for the outside sign-in provider's sign-in screen (its app-to-app or web sign-in). No sign-in service stands behind it: it closes at once with RESULT_CANCELED and never puts a code in its
 * result.
 */
package com.vk.oauth.tinkoff

import android.app.Activity
import android.os.Bundle

class VkTinkoffOAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {

        /** Result extra: the sign-in code. */
        const val EXTRA_CODE = "code"

        /** Result extra: the access token, when the provider hands one instead of a code. */
        const val EXTRA_ACCESS_TOKEN = "access_token"
    }
}
