/*
 * Stand-in for the outside sign-in provider's SDK entry point. No sign-in service stands
 * behind it: the sign-in screen it answers for (VkOkAuthActivity) always closes cancelled, so no code is ever handed on.
 */
package com.vk.oauth.ok

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.json.JSONObject
import ru.ok.android.sdk.OkListener

object VkOkOauthManager {

    private const val REDIRECT_SCHEME = "okauth"

    /**
     * The provider app id of the host app: its package name, as no provider registration stands behind this stand-in.
     */
    fun getAppId(context: Context): String = context.packageName

    /**
     * The address the provider's sign-in returns to.
     */
    fun getOkRedirectUri(): String = "$REDIRECT_SCHEME://authorize"

    /**
     * Hands the result of the sign-in screen started by VkOkAuthActivity.startAuth to [listener]: the code as
     * {"code": ...} on success, the error otherwise. Returns false for results of other requests, which it leaves alone.
     */
    fun onOAuthCodeFlowResult(requestCode: Int, resultCode: Int, data: Intent?, listener: OkListener): Boolean {
        if (requestCode != VkOkAuthActivity.REQUEST_CODE) {
            return false
        }
        val code = data?.getStringExtra(VkOkAuthActivity.EXTRA_CODE)
        val error = data?.getStringExtra(VkOkAuthActivity.EXTRA_ERROR)
        when {
            resultCode == Activity.RESULT_OK && code != null -> listener.onSuccess(JSONObject().put("code", code))
            resultCode == Activity.RESULT_CANCELED -> listener.onCancel(error)
            else -> listener.onError(error)
        }
        return true
    }
}
