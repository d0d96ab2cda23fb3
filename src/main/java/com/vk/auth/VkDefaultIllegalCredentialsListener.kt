/*
 * Reacts to API reports that the current user is deactivated or banned by logging out through the
 * superapp auth bridge and then running the caller's action. Both handlers lock on this object,
 * skip ignored method names, and return early when there is no non-blank access token.
 * Deactivation stores the token as deactivated info and may open the passport flow; a ban stores
 * parsed ban info when supplied and may open a blocked-account browser screen.
 */
package com.vk.auth

import android.content.Context
import android.content.Intent
import com.vk.api.sdk.IllegalCredentialsListener
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.core.extensions.launchActivity
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.AccessToken
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.core.api.models.BanInfo
import org.json.JSONObject

open class VkDefaultIllegalCredentialsListener(
    private val context: Context,
    private val openBanScreenOnUserBanned: Boolean = false,
    private val openPassportOnUserDeactivated: Boolean = false,
    private val onIllegalCredentialsAction: () -> Unit = {}
) : IllegalCredentialsListener {

    protected val accessToken: String?
        get() = SuperappBridges.auth.getAccessToken()

    override fun handleUserDeactivated(
        methodName: String?,
        userId: UserId
    ) {
        // Locking on the instance makes the two handlers run one at a time when several requests
        // fail together.
        synchronized(this) {
            if (methodName in ignoredMethodNames || isMethodIgnored(methodName)) return
            val accessToken = accessToken?.takeIf { it.isNotBlank() } ?: return
            SuperappBridges.auth.logout(LogoutReason.USER_DEACTIVATED)
            SuperappBridges.auth.setDeactivatedInfo(AccessToken(accessToken))

            if (openPassportOnUserDeactivated) {
                VkClientAuthLib.openPassport(context, accessToken)
            }

            onIllegalCredentialsAction.invoke()
        }
    }

    override fun handleUserBanned(
        methodName: String?,
        userBanInfo: JSONObject?,
        userId: UserId
    ) {
        synchronized(this) {
            if (methodName in ignoredMethodNames || isMethodIgnored(methodName)) return
            val accessToken = accessToken?.takeIf { it.isNotBlank() } ?: return
            // Without ban details the logout reason is AT_EXPIRED; a non-null JSON object switches
            // it to USER_BANNED.
            var reason = LogoutReason.AT_EXPIRED

            val banInfo = userBanInfo?.let {
                val info = BanInfo.fromJson(it)
                SuperappBridges.auth.setBanInfo(info)
                reason = LogoutReason.USER_BANNED
                info
            }

            SuperappBridges.auth.logout(reason)
            // The blocked screen needs parsed ban info, so it is skipped when no JSON was given
            // even if the option is on.
            if (openBanScreenOnUserBanned && banInfo != null) {
                context.launchActivity(
                    VkBrowserActivity.create(
                        context,
                        VkAuthBrowserFragment::class.java,
                        VkAuthBrowserFragment.createBlockedArgs(banInfo)
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }

            onIllegalCredentialsAction.invoke()
        }
    }

    // Subclasses can ignore method names beyond the fixed list.
    protected open fun isMethodIgnored(methodName: String?) = false

    companion object {
        /**
         * A failure reported for auth.logout leaves the auth state untouched.
         */
        private val ignoredMethodNames = arrayOf("auth.logout")
    }
}
