package com.vk.superapp.api.states

import com.vk.api.sdk.auth.e

/**
 * Parameters of an OAuth authorization request.
 * @param secret is app secret key.
 * @param scope is list of permissions, as string.
 * @param redirectUri is URI where the user is redirected to.
 * @param sourceUrl is source page URL.
 * @param display is string value describing how user should see the authorization dialog.
 * @param responseType is type of the response.
 * @param groupId is group ID sent as `group_ids`.
 * @param revoke is sent as the `revoke` flag.
 */
public class OAuthParams private constructor(
    public val accessToken: String,
    public val secret: String?,
    private val clientId: Long?,
    private val scope: String,
    private val redirectUri: String?,
    private val sourceUrl: String?,
    private val display: String,
    private val responseType: String,
    private val groupId: Long?,
    private val revoke: Boolean,
    private val skipConsent: Boolean,
    private val webviewRefreshToken: String?,
    ) {

        /**
         * Null fields are left out, and false flags are omitted rather than sent as "0". The
         * parameter names follow the OAuth authorize request, and the group id is sent as
         * "group_ids".
         */
        public fun toParamMap(): Map<String, String> {
            return HashMap<String, String>(11).apply {
                putLongIfPresent(this, "client_id", clientId)
                putStringIfPresent(this, "scope", scope)
                putStringIfPresent(this, "redirect_uri", redirectUri)
                putStringIfPresent(this, "source_url", sourceUrl)
                putStringIfPresent(this, "display", display)
                putStringIfPresent(this, "response_type", responseType)
                putLongIfPresent(this, "group_ids", groupId)
                putFlag(this, "revoke", revoke)
                putFlag(this, "skip_consent", skipConsent)
                putStringIfPresent(this, "webview_refresh_token", webviewRefreshToken)
            }
        }

    internal companion object {

        private fun putLongIfPresent(myMap: MutableMap<String, String>, key: String, value: Long?) {
            value?.toString()?.let { myMap[key] = it }
        }

        private fun putStringIfPresent(myMap: MutableMap<String, String>, key: String, value: String?) {
            value?.let { myMap[key] = it }
        }

        /**
         * Only a true flag is written, as "1".
         */
        private fun putFlag(myMap: MutableMap<String, String>, key: String, flag: Boolean) {
            if (flag) {
                myMap[key] = "1"
            }
        }

        /**
         * The redirect URL defaults to e.d.b(). Display defaults to "android" and response type to
         * "token". The webview refresh token is always null when built here, so
         * "webview_refresh_token" is never sent for these instances.
         */
        fun create(
            accessToken: String,
            secret: String?,
            clientId: Long,
            scope: String,
            redirectUrl: String = e.d.b(),
            sourceUrl: String?,
            display: String = "android",
            responseType: String = "token",
            groupId: Long? = null,
            revoke: Boolean = false,
            skipConsent: Boolean = false,
        ) = OAuthParams(
            accessToken = accessToken,
            secret = secret,
            clientId = clientId,
            scope = scope,
            redirectUri = redirectUrl,
            sourceUrl = sourceUrl,
            display = display,
            responseType = responseType,
            groupId = groupId,
            revoke = revoke,
            skipConsent = skipConsent,
            webviewRefreshToken = null
        )
    }
}
