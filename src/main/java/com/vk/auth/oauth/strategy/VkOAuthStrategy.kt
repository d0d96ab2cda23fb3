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
        // This strategy records no funnel events, unlike the others.
        val disposable = oauthManager.authenticateExternal(activity, args) { activity.finish() }
        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

    /**
     * Exceptions while parsing or in the abstract callbacks make the result false.
     */
    override fun handleActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) = kotlin.runCatching {
        val authResult = ExternalAuthHelper.parseActivityResult(requestCode, resultCode, data)
        when (authResult) {
            is AuthResult2.Success -> {
                // A present exchange token selects onVkAuthData; without one the result is turned
                // into SilentAuthInfo.
                if (authResult.exchangeToken != null) {
                    onVkAuthData(authResult)
                } else {
                    // The arguments are positional, so their order must match the SilentAuthInfo
                    // constructor; email fills three slots in a row and the last one is null.
                    onSilentAuthInfo(
                            SilentAuthInfo(
                                    authResult.userId,
                                    authResult.accessToken,
                                    authResult.uuid,
                                    authResult.expiresIn,
                                    authResult.avatar,
                                    authResult.email,
                                    authResult.email,
                                    authResult.email,
                                    authResult.firstName,
                                    authResult.phone,
                                    null,
                            )
                    )
                }
            }
            is AuthResult2.Error -> {
                onError(context.getString(R.string.vk_common_error))
            }
            else -> {}
        }
        // Empty is the only result reported as not handled.
        authResult != AuthResult2.Empty
    }.getOrDefault(false)

    abstract fun onVkAuthData(data: AuthResult2.Success)

    abstract fun onSilentAuthInfo(silentAuthInfo: SilentAuthInfo)

    /**
     * Code-based success is not used here; results arrive through onVkAuthData or
     * onSilentAuthInfo.
     */
    override fun onSuccess(code: String, codeVerifier: String?) {
        // empty
    }
}
