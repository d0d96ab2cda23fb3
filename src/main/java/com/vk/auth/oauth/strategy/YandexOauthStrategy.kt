/*
 * Runs the Yandex sign-in flow through the OAuth manager and turns its activity result into the
 * strategy's success or error callbacks. startAuth records the start on the Yandex screen tracker
 * before launching the flow. handleActivityResult records success or error on the same tracker
 * before calling onSuccess or onError.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.AuthStrings
import com.vk.auth.oauth.VkOAuthManager
import com.vk.oauth.yandex.VkYandexOAuthResult
import com.vk.oauth.yandex.VkYandexOauthManager
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * The base class of Yandex authorization Strategy. It provides handling of Yandex result.
 *
 * @param oauthManager the OAuth manager.
 * @param context the context is used to get localize string.
 */
internal abstract class YandexOauthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    private val screenTracker = OAuthFunnelTracker(SchemeStatSak.EventScreen.OAUTH_YANDEX)

    /**
     * Returns false only for an Invalid result, which leaves the result unhandled. Success, error
     * and any other result type count as handled.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (
            val result = VkYandexOauthManager.onActivityResult(data, requestCode)
        ) {
            is VkYandexOAuthResult.Success -> {
                RegistrationFunnel.trackOauthAskConfirmed()
                screenTracker.trackSuccess()
                onSuccess(result.token)
                true
            }

            is VkYandexOAuthResult.Error -> {
                screenTracker.trackError()
                // The error callback gets the localized generic error text, not details from the
                // Yandex result.
                val code = context.getString(AuthStrings.vk_common_error)
                onError(code)
                true
            }

            is VkYandexOAuthResult.Invalid -> {
                false
            }

            else -> true
        }
    }

    override fun startAuth(activity: Activity, args: Bundle?) {
        screenTracker.trackStart()
        oauthManager.startYandexAuth(activity)
    }
}
