/*
 * Turns the redirect that ends an external VK sign-in into a result Intent, and handles the launch
 * and the result around it. startAuth opens VkExternalOauthActivity with request code 2324. That
 * activity passes the redirect Uri to parseAuthResult along with the uuid, code verifier and state
 * it stored. parseActivityResult later unpacks the Intent only when the same request code comes
 * back with RESULT_OK, and openOauthUri is how the activity shows the sign-in page.
 */
package com.vk.auth.oauth.vk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.superapp.bridges.SuperappBridges
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

object ExternalAuthHelper {

    private var cachedRedirectUrl: String? = null

    /**
     * Every outcome ends as an Intent: a null Uri or a payload that is not JSON gives Empty, and a
     * state or uuid mismatch gives Error.
     */
    fun parseAuthResult(redirectUri: Uri?, realUuid: String?, realCodeVerifier: String?, realState: String?): Intent {
        val result = if (redirectUri == null) {
            AuthResult2.Empty
        } else {
            // A missing payload parameter becomes an empty string, which JSONObject rejects, so it
            // takes the Empty path below.
            val payload = redirectUri.getQueryParameter("payload") ?: ""
            val root = try {
                JSONObject(payload)
            } catch (ex: JSONException) {
                return AuthResult2.createIntent(AuthResult2.Empty)
            }

            val uuid = root.optString("uuid")
            val ttl = root.optLong("ttl")
            val rawTokenFromVk = root.optString("token")
            val user = root.optJSONObject("user")
            val oauth = root.optJSONObject("oauth")

            val code = oauth?.optString("code") ?: ""
            val state = oauth?.optString("state") ?: ""

            // Converts the relative lifetime in seconds to an absolute time: ttl 3600 gives now
            // plus 3,600,000 ms, while a missing or non-positive ttl gives -1.
            val expiresTime = if (ttl > 0) {
                System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(ttl)
            } else {
                -1L
            }
            when {
                // State is checked before uuid, and a null realState only matches a payload whose
                // state is empty or absent. optString never yields null, so a null realUuid always
                // ends in invalid_uuid.
                state != (realState ?: "") -> AuthResult2.Error("invalid_state")
                uuid != realUuid -> AuthResult2.Error("invalid_uuid")
                else -> {
                    // Without a user object the id is UserId.DEFAULT; with a user object but no id
                    // field, optLong gives 0, which is then converted.
                    val userId = user?.let { it.optLong("id").toUserId() } ?: UserId.DEFAULT
                    val firstName = user?.optString("first_name") ?: ""
                    val lastName = user?.optString("last_name") ?: ""
                    val avatar = user?.optString("avatar")
                    val phone = user?.optString("phone")

                    // The code part is only filled in when the payload had an oauth object;
                    // otherwise Success carries null.
                    val codeResult = if (oauth != null) {
                        AuthResult2.Code(
                            code = code,
                            state = state,
                            codeVerifier = realCodeVerifier ?: ""
                        )
                    } else null

                    AuthResult2.Success(
                        rawTokenFromVk,
                        uuid,
                        expiresTime,
                        userId,
                        firstName,
                        lastName,
                        avatar,
                        phone,
                        codeResult
                    )
                }
            }
        }
        return AuthResult2.createIntent(result)
    }

    fun getRedirectUrl(context: Context): String {
        return cachedRedirectUrl ?: context.getString(R.string.internal_oauth_redirect_url)
    }

    fun parseActivityResult(requestCode: Int, resultCode: Int, data: Intent?): AuthResult2 {
        // 2324 has to match the request code that startAuth passes.
        return if (requestCode != 2324 || resultCode != Activity.RESULT_OK || data == null) {
            AuthResult2.Empty
        } else {
            AuthResult2.fromIntent(data)
        }
    }

    fun startAuth(activity: Activity, params: ExternalAuthResult) {
        VkExternalOauthActivity.start(activity, params, 2324)
    }

    fun openOauthUri(activity: Activity, uri: Uri, openInApp: Boolean): Boolean {
        return if (openInApp) {
            runCatching {
                Intent(Intent.ACTION_VIEW, uri).also {
                    activity.startActivity(it)
                }
            }.isSuccess
        } else {
            SuperappBridges.linksBridge.openUri(activity, uri)
            true
        }
    }
}
