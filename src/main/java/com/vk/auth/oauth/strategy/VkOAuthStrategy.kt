/*
 * Starts external VK sign-in through `VkOAuthManager` and parses the result with
 * `ExternalAuthHelper`. A success is routed to one of two abstract handlers, depending on whether
 * it carries an OAuth code. Unlike the other strategies, it records no funnel events. `onSuccess`
 * does nothing here, so subclasses get results only through `onVkAuthData` or `onSilentAuthInfo`.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.vk.AuthResult2
import com.vk.auth.oauth.vk.ExternalAuthHelper
import com.vk.core.extensions.disposeOnDestroy
import com.vk.silentauth.SilentAuthInfo

abstract class VkOAuthStrategy(
        private val oauthManager: VkOAuthManager,
        private val context: Context
) : OAuthStrategy {

    override fun startAuth(activity: Activity, args: Bundle?) {
        // The launch `args` are passed through unchanged, and the request is disposed when the
        // activity is destroyed.
        val disposable = oauthManager.authenticateExternal(activity, args) { activity.finish() }
        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

    /**
     * An exception thrown anywhere in the parsing or in the handlers called below turns the return
     * value into false.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = kotlin.runCatching {
        val authResult = ExternalAuthHelper.parseActivityResult(requestCode, resultCode, data)
        when (authResult) {
            is AuthResult2.Success -> {
                // A result with an OAuth code selects onVkAuthData; without one the result is
                // turned into SilentAuthInfo.
                if (authResult.code != null) {
                    onVkAuthData(authResult)
                } else {
                    onSilentAuthInfo(
                            SilentAuthInfo(
                                    userId = authResult.userId,
                                    uuid = authResult.uuid,
                                    token = authResult.token,
                                    expireTime = authResult.expireTime,
                                    firstName = authResult.firstName,
                                    lastName = authResult.lastName,
                                    photoUrl = authResult.avatar,
                                    phone = authResult.phone,
                            )
                    )
                }
            }
            is AuthResult2.Error -> {
                onError(context.getString(R.string.vk_common_error))
            }
            else -> {}
        }
        // Only Empty means the result was not for this strategy. Success, Error and any other
        // subtype all return true.
        authResult != AuthResult2.Empty
    }.getOrDefault(false)

    abstract fun onVkAuthData(data: AuthResult2.Success)

    abstract fun onSilentAuthInfo(silentAuthInfo: SilentAuthInfo)

    /**
     * This is a no-op because VK results are delivered through the two abstract handlers above.
     */
    override fun onSuccess(code: String, codeVerifier: String?) {
        // empty
    }
}
