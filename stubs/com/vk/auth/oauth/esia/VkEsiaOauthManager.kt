/*
 * Stand-in for the public-services sign-in module's entry point. No sign-in service
 * stands behind it: the sign-in screen it opens (VkEsiaOauthActivity) always closes cancelled, so every sign-in it
 * starts ends as VkEsiaAuthResult.Fail.
 */
package com.vk.auth.oauth.esia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object VkEsiaOauthManager {

    /** Request code of the sign-in result, read back by [onActivityResult]. */
    const val REQUEST_CODE = 23451

    /**
     * Opens the sign-in screen for the request [url]; its result comes to [activity]'s onActivityResult.
     */
    fun startAuth(activity: Activity, url: Uri) {
        activity.startActivityForResult(createIntent(activity, url), REQUEST_CODE)
    }

    /**
     * Opens the sign-in screen for the request [url]; its result comes to [fragment]'s onActivityResult.
     */
    @Suppress("DEPRECATION")
    fun startAuth(fragment: Fragment, url: Uri) {
        fragment.startActivityForResult(createIntent(fragment.requireContext(), url), REQUEST_CODE)
    }

    /**
     * Reads the result of a sign-in started here: the code on success, [VkEsiaAuthResult.Fail] when the screen closed
     * without one, [VkEsiaAuthResult.Invalid] for results of other requests.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): VkEsiaAuthResult {
        if (requestCode != REQUEST_CODE) {
            return VkEsiaAuthResult.Invalid
        }
        val code = data?.getStringExtra(VkEsiaOauthActivity.EXTRA_CODE)
        return if (resultCode == Activity.RESULT_OK && !code.isNullOrEmpty()) {
            VkEsiaAuthResult.Success(code)
        } else {
            VkEsiaAuthResult.Fail
        }
    }

    /**
     * Ends the sign-in started from [fragment] when it can't go on (the signature could not be had): closes the
     * screen the fragment is shown in.
     */
    fun forceOauthClosure(fragment: Fragment) {
        fragment.activity?.finish()
    }

    private fun createIntent(context: Context, url: Uri): Intent =
        Intent(context, VkEsiaOauthActivity::class.java).setData(url)
}
