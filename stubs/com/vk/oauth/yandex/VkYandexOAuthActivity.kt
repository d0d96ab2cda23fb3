/*
 * Stand-in for the outside sign-in provider's sign-in screen. No sign-in service stands
 * behind it: it closes at once with RESULT_CANCELED and never puts a token in its result.
 */
package com.vk.oauth.yandex

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class VkYandexOAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {

        /** Request code of the sign-in result, matched by VkYandexOauthManager.onActivityResult. */
        const val REQUEST_CODE = 22892

        /** Result extra: the token. */
        const val EXTRA_TOKEN = "token"

        /** Opens the sign-in screen; its result comes to [activity]'s onActivityResult under [REQUEST_CODE]. */
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, VkYandexOAuthActivity::class.java), REQUEST_CODE)
        }
    }
}
