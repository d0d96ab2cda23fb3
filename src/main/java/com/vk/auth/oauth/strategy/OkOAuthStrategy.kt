/*
 * Starts the OK sign-in through `VkOAuthManager` and parses the code-flow result with
 * `VkOkOauthManager`. An `OkListener` routes an error or a success to this strategy's callbacks
 * and funnel events.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.core.extensions.disposeOnDestroy
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import org.json.JSONObject
import ru.ok.android.sdk.OkListener

abstract class OkOAuthStrategy(
        private val oauthManager: VkOAuthManager,
        private val context: Context
) : OAuthStrategy {

    private val funnelTracker = OAuthFunnelTracker(SchemeStatSak.EventScreen.OAUTH_OK)

    override fun startAuth(activity: Activity, args: Bundle?) {
        funnelTracker.trackStart()
        // The disposable is kept alive only by the destroy hook, which disposes of it.
        val disposable = oauthManager.authenticateWithOk(activity) { activity.finish() }
        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // If parsing throws, the result counts as not handled and the method returns false.
        return kotlin.runCatching {
            VkOkOauthManager.onOAuthCodeFlowResult(requestCode, resultCode, data, object : OkListener {
                override fun onError(error: String?) {
                    funnelTracker.trackError()
                    this@OkOAuthStrategy.onError(context.getString(R.string.vk_common_error))
                }

                override fun onSuccess(json: JSONObject) {
                    RegistrationFunnel.trackOauthAskConfirmed()
                    funnelTracker.trackSuccess()
                    // `JSONObject.getString` throws a `JSONException` when the response has no
                    // "code" key.
                    this@OkOAuthStrategy.onSuccess(json.getString("code"))
                }

                // A cancel records no funnel event and calls no callback, so the caller gets no
                // error.
                override fun onCancel(error: String?) {

                }
            })
        }.getOrDefault(false)
    }
}
