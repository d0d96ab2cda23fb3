/*
 * Builds the external sign-in page Uri for an app by combining the app's auth settings with an
 * optional superapp token. getRedirectUri joins both requests through Single.zip. buildRedirectUri
 * then fills an ExternalAuthUriBuilder and applies the app's URL template, and the result is
 * delivered on the Android main thread. Settings are cached per app id for as long as the resolver
 * instance lives.
 */
package com.vk.auth.oauth.vk

import android.net.Uri
import android.util.Base64
import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import com.vk.superapp.bridges.SuperappBridges
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

internal class OauthRedirectResolver {

    /**
     * Only successful settings responses are stored, and entries are never removed; two calls that
     * both miss before either finishes will each fetch the settings.
     */
    private val appCache = ConcurrentHashMap<Int, VkConnectRemoteConfig>()

    fun getRedirectUri(source: OauthSource): Single<Uri> {
        // Only a sid source fetches a token. A uuid source uses the empty token, so its Uri never
        // gets an action parameter.
        val sdkTokenRequest = when (source) {
            is OauthSource.SidOauthSource -> {
                SuperappBridges.api.getConfigBridge()
                    .getSilentAuth(source.appId, null, null, source.sid, true)
            }
            is OauthSource.UuidOauthSource -> {
                Single.just(emptyToken)
            }
        }
        // zip fails as soon as either request fails, so a token error also fails the whole Uri.
        return Single.zip(
            loadAppInfo(source.appId),
            sdkTokenRequest,
            { appInfo, sdkToken -> buildRedirectUri(source, appInfo, sdkToken) }
        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    private fun loadAppInfo(appId: Int): Single<VkConnectRemoteConfig> {
        val cached = appCache[appId]
        return if (cached != null) {
            Single.just(cached)
        } else {
            SuperappBridges.api.getConfigBridge().getAuthSettings(appId).doOnSuccess { info ->
                cacheAppInfo(appId, info)
            }
        }
    }

    private fun cacheAppInfo(appId: Int, appInfo: VkConnectRemoteConfig) {
        appCache[appId] = appInfo
    }

    private fun buildRedirectUri(source: OauthSource, appInfo: VkConnectRemoteConfig, sdkToken: VkAuthGetContinuationForServiceResponse): Uri {
        val template = appInfo.externalAuthUrlTemplate
        val superappToken = sdkToken.superappToken
        val builder = ExternalAuthUriBuilder().setUuid(source.uuid).setRedirectUrl(source.redirectUrl)
        // PKCE is switched on only when both code challenge and state are present; with just one
        // of them, neither is set.
        if (source.codeChallenge != null && source.state != null) {
            builder.usePkce()
            builder.setState(source.state)
            builder.setCodeChallenge(source.codeChallenge)
        }
        if (superappToken != "") {
            // URL-safe Base64 of the JSON action passed along with the redirect.
            val payload = JSONObject().apply {
                put("name", "login_with_user_external")
                put("token", superappToken)
            }.let {
                // NO_WRAP keeps the encoded value on one line, so it can sit in a single query
                // parameter.
                val bytes = it.toString().toByteArray()
                Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
            }
            builder.setAction(payload)
        }
        return builder.build(template)
    }

    /**
     * Fields shared by both sources; because the class is sealed, the when in getRedirectUri
     * covers every case without an else.
     */
    sealed class OauthSource(
        val appId: Int,
        val uuid: String,
        val redirectUrl: String,
        val codeChallenge: String?,
        val state: String?
    ) {

        class SidOauthSource(
            val sid: String,
            appId: Int,
            uuid: String,
            redirectUrl: String,
            codeChallenge: String?,
            state: String?
        ) : OauthSource(appId, uuid, redirectUrl, codeChallenge, state)

        class UuidOauthSource(
            appId: Int,
            uuid: String,
            redirectUrl: String,
            codeChallenge: String?,
            state: String?
        ) : OauthSource(appId, uuid, redirectUrl, codeChallenge, state)
    }

    companion object {
        private val emptyToken = VkAuthGetContinuationForServiceResponse("")
    }
}
