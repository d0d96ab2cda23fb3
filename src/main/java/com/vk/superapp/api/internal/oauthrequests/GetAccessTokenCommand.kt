package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.VKHttpPostCall
import com.vk.superapp.api.states.OAuthParams
import com.vk.superapp.core.api.models.WebAuthAnswer
import java.io.IOException

/**
 * Asks the oauth server for a token of the app [appId] on behalf of the user whose token
 * [oauthParams] carries. The token is read from the answer under [tokenKey], or under access_token
 * when none is given; every other value of the answer is kept too. An error answer is thrown as a
 * [VKWebAuthException].
 */
internal class GetAccessTokenCommand(
    oauthHost: String,
    private val appId: Long,
    private val oauthParams: OAuthParams,
    private val tokenKey: String?
) : com.vk.api.sdk.internal.ApiCommand<WebAuthAnswer>() {

    /** The host's authorize page; a host given with its scheme (one server for every host) is the address itself. */
    private val authorizeUrl = "${if ("://" in oauthHost) oauthHost else "https://$oauthHost"}/authorize"

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun c(manager: VKApiManager): WebAuthAnswer {
        val call = VKHttpPostCall.a_2()
            .m(authorizeUrl)
            .j(false)
            .b("v", manager.l().A())
            // The client id of the params, when they have one, replaces the app id.
            .b("client_id", appId.toString())
            .b("access_token", oauthParams.accessToken)
            .apply {
                oauthParams.secret?.let { b("client_secret", it) }
                oauthParams.toParamMap().forEach { (key, value) -> b(key, value) }
            }
            .c()
        return manager.h(call) { json ->
            // An error answer of the endpoint is thrown with its error name, description and reason.
            json.optString("error").takeIf { it.isNotEmpty() }?.let { error ->
                throw VKWebAuthException(
                    200, error, json.optString("error_description"), json.optString("error_reason")
                )
            }
            val allParams = json.keys().asSequence().associateWith { json.optString(it) }
            WebAuthAnswer(
                accessToken = json.getString(tokenKey ?: "access_token"),
                allParams = allParams
            )
        }
    }
}
