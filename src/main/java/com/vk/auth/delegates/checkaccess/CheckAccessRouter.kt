/*
 * Launches the auth activity for the check-access flow: startCheckAccess builds an intent to
 * AuthLibBridge.authActivityClass, attaches the SAT token, fullscreen flag and phone mask through
 * DefaultAuthActivity, and starts it from the stored context.
 */
package com.vk.auth.delegates.checkaccess

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData
import com.vk.auth.verification.checkaccess.router.BaseCheckAccessRouter

internal class CheckAccessRouter(
    context: Context
) : BaseCheckAccessRouter(context) {

    override fun startCheckAccess(satToken: String?, isFullscreen: Boolean, phoneMask: String) {
        val authActivityIntent = Intent(context, AuthLibBridge.authActivityClass)
            .putExtra("disableEnterPhone", true)
        val activityIntent = DefaultAuthActivity.putCheckAccessData(
            authActivityIntent,
            VkCheckAccessRequiredData(satToken, isFullscreen, phoneMask)
        )

        context.startActivity(activityIntent)
    }
}
