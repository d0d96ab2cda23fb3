/*
 * Runs the ESIA sign-in flow for an Activity or a Fragment, and turns its activity result into the
 * strategy's `onSuccess` or `onError` callbacks. Each start records a funnel open, and each result
 * records a funnel success or error against that same open session. The flow started through
 * `VkOAuthManager` is disposed when the host activity is destroyed.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.esia.VkEsiaAuthResult
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.core.extensions.disposeOnDestroy
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger

abstract class EsiaOAuthStrategy(
        private val oauthManager: VkOAuthManager,
        private val context: Context
) : OAuthStrategy {

    private val funnelTracker = OAuthFunnelTracker(SchemeStatSak.EventScreen.OAUTH_ESIA)

    override fun startAuth(activity: Activity, args: Bundle?) {
        funnelTracker.trackStart()
        // The disposable is held only by the destroy hook below, so the request lives until the
        // activity is destroyed.
        val disposable = oauthManager.authenticateEsia(activity) { activity.finish() }
        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val result = VkEsiaOauthManager.onActivityResult(requestCode, resultCode, data)
        VKCLogger.logDebug("Esia result: $result")
        // Results other than Success and Fail fall through without a callback, but they still
        // count as handled unless they are Invalid.
        when (result) {
            is VkEsiaAuthResult.Success -> {
                RegistrationFunnel.trackOauthAskConfirmed()
                funnelTracker.trackSuccess()
                // ESIA supplies no code verifier, so the default null is passed.
                onSuccess(result.authCode)
            }
            is VkEsiaAuthResult.Fail -> {
                funnelTracker.trackError()
                onError(context.getString(R.string.vk_common_error))
            }
            else -> {}
        }
        // False tells the caller that this result does not belong to ESIA, so another strategy may
        // try it.
        return result != VkEsiaAuthResult.Invalid
    }

    fun startAuthFromFragment(fragment: Fragment) {
        funnelTracker.trackStart()
        // Here the closing callback forces the OAuth screen of the fragment to close instead of
        // finishing an activity.
        val disposable =
                oauthManager.authenticateEsiaFromFragment(fragment) { VkEsiaOauthManager.forceOauthClosure(fragment) }
        // If the fragment is not attached, `activity` is null and no dispose hook is registered.
        fragment.activity?.disposeOnDestroy {
            disposable.dispose()
        }
    }
}
