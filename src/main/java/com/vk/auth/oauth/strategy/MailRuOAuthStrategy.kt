/*
 * Starts Mail.ru sign-in through `VkOAuthManager` and hands the activity result to the Mail.ru
 * SDK. The SDK callback reports the auth code or an error back to this strategy. The funnel
 * tracker records the start, success and error steps.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.VkOAuthManager
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.mail.auth.sdk.AuthError
import ru.mail.auth.sdk.AuthResult
import ru.mail.auth.sdk.MailRuAuthSdk
import ru.mail.auth.sdk.MailRuCallback

abstract class MailRuOAuthStrategy(private val oauthManager: VkOAuthManager) : OAuthStrategy {

    private val funnelTracker = OAuthFunnelTracker(SchemeStatSak.EventScreen.OAUTH_MAIL)

    override fun startAuth(activity: Activity, args: Bundle?) {
        funnelTracker.trackStart()
        // No disposable is returned here, so this path has no teardown on destroy.
        oauthManager.startMailRuAuth(activity)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            kotlin.runCatching {
                MailRuAuthSdk.getInstance().handleActivityResult(
                        requestCode, resultCode, data, object : MailRuCallback<AuthResult, AuthError> {
                    override fun onResult(result: AuthResult) {
                        RegistrationFunnel.trackOauthAskConfirmed()
                        funnelTracker.trackSuccess()
                        this@MailRuOAuthStrategy.onSuccess(result.authCode)
                    }

                    override fun onError(error: AuthError) {
                        funnelTracker.trackError()
                        // This message is a fixed literal rather than the localized
                        // `vk_common_error` string used by the other strategies.
                        this@MailRuOAuthStrategy.onError("process error")
                    }
                }
                )

            }.getOrDefault(false)
}
