/*
 * Starts the Sber sign-in through `VkOAuthManager` and maps the parsed `SberOauthResult` to the
 * strategy callbacks. Each start records a funnel open, and each result records a funnel success
 * or error against that session.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.core.extensions.disposeOnDestroy
import com.vk.oauth.sber.SberOauthResult
import com.vk.oauth.sber.VkSberOauthManager
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class SberOAuthStrategy(
        private val oauthManager: VkOAuthManager,
        private val context: Context
) : OAuthStrategy {

    private val funnelTracker = OAuthFunnelTracker(SchemeStatSak.EventScreen.OAUTH_SBER)

    override fun startAuth(activity: Activity, args: Bundle?) {
        funnelTracker.trackStart()
        val disposable = oauthManager.authenticateWithSber(activity) { activity.finish() }
        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // This parser takes `data` first and `requestCode` second, and it never sees `resultCode`.
        val result = VkSberOauthManager.onActivityResult(data, requestCode)
        when (result) {
            is SberOauthResult.Success -> {
                RegistrationFunnel.trackOauthAskConfirmed()
                funnelTracker.trackSuccess()
                // The nonce is passed in the `codeVerifier` slot of `onSuccess`.
                onSuccess(result.authCode, result.nonce)
            }
            is SberOauthResult.Error -> {
                funnelTracker.trackError()
                onError(context.getString(R.string.vk_common_error))
            }
            is SberOauthResult.Invalid -> {
                // Invalid is the only result that reports "not handled". Every other case,
                // including any unmatched subtype, returns true below.
                return false
            }
            else -> {}
        }
        return true
    }
}
