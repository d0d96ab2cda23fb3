/*
 * Runs the Tinkoff sign-in with its own manager instance and reads an app-to-app feature toggle at
 * each start. The result can arrive in two success forms: an auth code with a code verifier, which
 * goes to `onSuccess`, or an access token, which goes to the abstract `onAccessToken`. Errors go
 * to `onError` with the shared localized message.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.oauth.tinkoff.VkTinkoffOAuthManager
import com.vk.oauth.tinkoff.VkTinkoffOAuthResult
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.toggle.anonymous.SakFeatures

abstract class TinkoffOAuthStrategy(private val context: Context) : OAuthStrategy {

    /**
     * The manager that starts the flow must be the same one that processes its result, so it is
     * created once for each strategy object.
     */
    private val tinkoffManager = VkTinkoffOAuthManager.newInstance()
    private val funnelTracker = OAuthFunnelTracker(SchemeStatSak.EventScreen.OAUTH_TINKOFF)

    override fun startAuth(activity: Activity, args: Bundle?) {
        funnelTracker.trackStart()
        // The toggle is read again on every start, so a change takes effect at the next sign-in.
        val tinkoffToggleEnabled = SakFeatures.Type.FEATURE_TINKOFF_APP_TO_APP_TOGGLE.hasFeatureEnabled()
        tinkoffManager.startOAuth(activity, tinkoffToggleEnabled)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val result = tinkoffManager.processActivityResult(requestCode, resultCode, data)
        when (result) {
            is VkTinkoffOAuthResult.SuccessAuthCode -> {
                RegistrationFunnel.trackOauthAskConfirmed()
                funnelTracker.trackSuccess()
                onSuccess(result.authCode, result.codeVerifier)
            }
            is VkTinkoffOAuthResult.SuccessAccessToken -> {
                RegistrationFunnel.trackOauthAskConfirmed()
                funnelTracker.trackSuccess()
                // Both success forms record the same funnel events, but only an auth code goes
                // through `onSuccess`.
                onAccessToken(result.accessToken)
            }
            is VkTinkoffOAuthResult.Error -> {
                funnelTracker.trackError()
                onError(context.getString(R.string.vk_common_error))
            }
            else -> {}
        }
        // This is a type check, unlike the equality checks in the other strategies.
        return result !is VkTinkoffOAuthResult.Invalid
    }

    abstract fun onAccessToken(accessToken: String)
}
