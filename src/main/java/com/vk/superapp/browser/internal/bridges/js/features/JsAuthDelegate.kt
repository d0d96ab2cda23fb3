/*
 * Serves web-app bridge requests for stored user tokens, OAuth access tokens and scope checks,
 * answering each with a success or failure event for the calling method. requestTokens and
 * requestAuth both start with parseAuthParams, which rejects requests for any app other than the
 * one currently open; requestAuth then hands off to runAuthRequest, which builds OAuth parameters
 * on the UI thread and subscribes to the token request. A failure that needs consent opens a scope
 * dialog whose answer re-enters runAuthRequest with consent skipped, so one request chain shows
 * the dialog at most once. checkAllowedScopes separately reports which listed scopes the open app
 * holds.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.annotation.SuppressLint
import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.core.extensions.isNotNullOrEmpty
import com.vk.superapp.api.states.OAuthParams
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so a subclass can override getBridge.
 */
open class JsAuthDelegate(
    private val bridge: JsVkBrowserCoreBridge
) {

    /**
     * Every member reaches the bridge through this getter rather than the field, so an override
     * redirects all events.
     */
    protected open fun getBridge(): JsVkBrowserCoreBridge = bridge

    /**
     * Nothing is sent from here when parsing fails, because parseAuthParams has already reported
     * the error.
     */
    fun requestTokens(data: String, method: JsApiMethodType) {
        parseAuthParams(data, method)?.run {
            val disposable = SuperappBridges.api.getConfigBridge()
                .getAuthCredentials(first)
                .subscribe(
                    { tokens ->
                        val array = JSONArray()
                        // putOpt skips null values, so a credential's missing fields are left out
                        // of its object rather than written as null.
                        tokens.forEach {
                            array.put(
                                JSONObject()
                                    .putOpt("token", it.token)
                                    .putOpt("ttl", it.ttlSeconds)
                                    .putOpt("uuid", it.uuid)
                                    .putOpt("first_name", it.firstName)
                                    .putOpt("last_name", it.lastName)
                                    .putOpt("phone", it.phone)
                                    .putOpt("photo_50", it.photo50)
                                    .putOpt("photo_100", it.photo100)
                                    .putOpt("photo_200", it.photo200)
                                    .putOpt("service_info", it.serviceInfo)
                            )
                        }
                        getBridge().sendEventSuccess(method, JSONObject().put("tokens", array))
                    },
                    { t ->
                        if (
                            t is VKApiExecutionException &&
                            t.h() == 15
                        ) {
                            // When h() equals 15, the failure is rebuilt as an "access_denied"
                            // error from j(); any other throwable is passed through unchanged at
                            // 59.
                            getBridge().sendEventFailed(
                                method,
                                VkAppsErrors.createError(t.j(), "access_denied", "")
                            )
                        } else {
                            getBridge().sendEventFailed(method, t)
                        }
                    }
                )
            // The subscription is kept in the view's disposables; if the presenter or view is
            // null, it is not kept anywhere.
            getBridge().presenter?.view?.disposables?.add(disposable)
        }
    }

    /**
     * For community auth the payload needs a non-negative group_id: -5 fails with INVALID_PARAMS
     * and a missing key with MISSING_PARAMS, and neither starts a request. Other requests pass a
     * null group id.
     */
    fun requestAuth(
        data: String,
        isForCommunity: Boolean,
        method: JsApiMethodType
    ) {
        try {
            // Parsed only to read group_id; a malformed payload throws here before parseAuthParams
            // runs and is answered at 94.
            val obj = JSONObject(data)
            parseAuthParams(data, method)?.run {
                var groupValid: Boolean = true
                var group_id: Long? = null
                if (isForCommunity) {
                    if (obj.has("group_id")) {
                        // getLong throws JSONException for a non-numeric value, which the outer
                        // catch turns into INVALID_PARAMS.
                        group_id = obj.getLong("group_id")
                        if (group_id < 0) {
                            getBridge().sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
                            groupValid = false
                        }
                    } else {
                        getBridge().sendEventFailed(method, VkAppsErrors.Client.MISSING_PARAMS)
                        groupValid = false
                    }
                }
                if (groupValid) {
                    // skipConsent is false, so a consent-required failure may still open the scope
                    // dialog.
                    runAuthRequest(first, second, false, method, group_id)
                }
            }
        } catch (ex: JSONException) {
            getBridge().sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    @SuppressLint("CheckResult")
    fun runAuthRequest(appId: Long, scopes: List<String>, skipConsent: Boolean, method: JsApiMethodType, groupId: Long?) {
        ThreadUtils.runOnUiThread(runnable = fun() {
            // For example ["friends", "photos"] becomes "friends,photos", the string later echoed
            // in the success event.
            val scope = scopes.joinToString(",")
            val url = getBridge().getAuthView().getUrl()
            // Without a page URL no request is sent and the JS caller receives no event.
            if (url == null) {
                WebLogger.logWarning("empty url on auth request!")
                return
            }
            val data = getBridge().getAuthData()
            val authProfile = SuperappBridges.auth.getBanInfo()
            val authToken = SuperappBridges.auth.getPendingToken()
            // The pending token is cleared before the request, so it is used by this request only.
            SuperappBridges.auth.setPendingToken(null)
            // Token priority: the bridge's auth data when its access token is non-empty (with its
            // secret), then the ban-info profile, then the pending token without a secret; with
            // none of them the token becomes an empty string at 117.
            val (token, uuid) = when {
                data.accessToken.isNotNullOrEmpty() -> data.accessToken to data.secret
                authProfile != null -> authProfile.accessToken to authProfile.secret
                authToken != null -> authToken.accessToken to null
                else -> null to null
            }
            val request = OAuthParams.create(
                accessToken = token.orEmpty(),
                secret = uuid,
                clientId = appId,
                scope = scope,
                redirectUrl = com.vk.api.sdk.auth.e.d.b(),
                sourceUrl = url,
                groupId = groupId,
                skipConsent = skipConsent
            )
            val newKey = getAccessTokenKey(groupId)
            SuperappBridges
                .api
                .account
                .sendGetAccessToken(appId, request, newKey)
                .subscribe(
                    { result -> onAccessTokenReceived(result.accessToken, scope, method) },
                    { onAuthFailure(method, appId, scopes, groupId, skipConsent, it) }
                )
        })
    }

    /**
     * Returns null only after sending a failure event itself, so callers just skip on null.
     */
    private fun parseAuthParams(data: String, method: JsApiMethodType): Pair<Long, List<String>>? {
        try {
            val obj = JSONObject(data)
            val scopeString = obj.optString("scope", "")
            // " a, ,b" yields ["a", "b"]; a missing scope key yields an empty list.
            val scopes = scopeString.split(",").map { it.trim() }.filter { it.isNotBlank() }
            if (!obj.has("app_id")) {
                getBridge().sendEventFailed(method, VkAppsErrors.Client.MISSING_PARAMS)
                return null
            }
            val appId = obj.getLong("app_id")

            // A request may only target the application that is currently open
            val presenter = getBridge().presenter
            // With no presenter the id is 0, which always fails the check below.
            val prevAppId = presenter?.appId ?: 0L

            return when {
                // With app 7 open, app_id 8 fails with INVALID_PARAMS while app_id 7 passes.
                prevAppId <= 0L || prevAppId != appId -> {
                    getBridge().sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
                    return null
                }
                else -> Pair(appId, scopes)
            }
        } catch (ex: JSONException) {
            getBridge().sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
            return null
        }
    }

    /**
     * Replies with the token and the joined scope string, then asks the view to refresh when the
     * current application is not installed.
     */
    private fun onAccessTokenReceived(token: String?, scope: String, method: JsApiMethodType) {
        getBridge().sendEventSuccess(method, JSONObject().put("access_token", token).put("scope", scope))
        val app = getBridge().presenter?.getApplication()
        if (app != null && !app.isInstalled()) {
            getBridge().presenter?.view?.refreshAfterAuth()
        }
    }

    /**
     * The cause is inspected when present. The dialog opens only if skipConsent is false and l()
     * is true on a VKWebAuthException; otherwise such an exception's b(), a() and c() (null read
     * as empty) form the error, and any other case goes through fromThrowable on the original
     * throwable.
     */
    private fun onAuthFailure(method: JsApiMethodType, appId: Long, scopes: List<String>, groupId: Long?, skipConsent: Boolean, throwable: Throwable) {
        (throwable.cause ?: throwable).let { it ->
            if (!skipConsent && it is VKWebAuthException && it.l()) {
                showConsentDialog(appId, scopes, groupId, method)
            } else {
                getBridge().sendEventFailed(
                    method,
                    (it as? VKWebAuthException)?.let { ex ->
                        VkAppsErrors.createError(ex.b().orEmpty(), ex.a().orEmpty(), ex.c().orEmpty())
                    } ?: VkAppsErrors.fromThrowable(throwable)
                )
            }
        }
    }

    /**
     * checkMethodBackgroundWork is checked both before showing the dialog and again when the user
     * answers, since the answer arrives later.
     */
    private fun showConsentDialog(appId: Long, scopes: List<String>, groupId: Long?, method: JsApiMethodType) {
        val bridgeCopy = getBridge()
        if (bridgeCopy.checkMethodBackgroundWork(method)) {
            // If the application lookup throws or the presenter is null, no dialog opens and no
            // event is sent.
            runCatching {
                bridgeCopy.presenter?.getApplicationOrThrow()
            }.getOrNull()?.let { application ->
                bridgeCopy.presenter?.view?.showScopesRequest(scopes, groupId, application) { grantedScopes: List<String> ->
                    if (bridgeCopy.checkMethodBackgroundWork(method)) {
                        // Retries with only the granted scopes and skipConsent true, so a second
                        // consent failure is reported instead of reopening the dialog.
                        runAuthRequest(appId, grantedScopes, true, method, groupId)
                    }
                }
            }
        }
    }

    fun checkAllowedScopes(data: String?) {
        val bridgeCopy = getBridge()
        val method = JsApiMethodType.CHECK_ALLOWED_SCOPES
        // A false result from checkDataWork ends the call here.
        if (!bridgeCopy.checkDataWork(method, data)) return

        val application = getBridge().presenter?.getApplication()
        if (application == null) {
            // Without a current application the request fails with UNKNOWN_ERROR before any
            // parsing.
            getBridge().sendEventFailed(method, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }

        try {
            // optString gives an empty string for a missing key, so an empty scope list is still
            // sent to getScopeAccess.
            val rawScopes = JSONObject(data.orEmpty()).optString("scopes")
            val scopes = rawScopes
                .split(",")
                .map { it.trim() }
                .filterNot { it.isBlank() }
            val am = SuperappBridges.api.getAdBridge()

            am.getScopeAccess(
                application.id,
                scopes,
            ).subscribe(
                ::onScopesChecked,
                ::onScopeCheckError
            )
        } catch (ex: JSONException) {
            getBridge().sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
    }

    /**
     * Each map entry becomes one result object; {"email": true} becomes [{"scope": "email",
     * "allowed": true}].
     */
    private fun onScopesChecked(scopes: Map<String, Boolean>) {
        getBridge().sendEventSuccess(
            method = JsApiMethodType.CHECK_ALLOWED_SCOPES,
            data = JSONObject().put(
                "result",
                JSONArray(
                    scopes.map { (scope, allowed) ->
                        JSONObject(
                            mapOf(
                                "scope" to scope,
                                "allowed" to allowed
                            ),
                        )
                    }
                )
            )
        )
    }

    private fun onScopeCheckError(throwable: Throwable) {
        getBridge().sendEventFailed(JsApiMethodType.CHECK_ALLOWED_SCOPES, VkAppsErrors.fromThrowable(throwable))
    }

    private companion object {

        /**
         * Group 42 gives "access_token_42"; a null group gives the plain "access_token".
         */
        fun getAccessTokenKey(groupId: Long?): String {
            return if (groupId != null) "access_token_$groupId" else "access_token"
        }

    }
}
