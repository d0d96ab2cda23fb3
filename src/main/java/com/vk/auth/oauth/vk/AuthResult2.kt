package com.vk.auth.oauth.vk

import android.content.Intent
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * The outcome of an external VK auth, as [ExternalAuthHelper] reads it from the redirect and
 * hands it back to the activity that started the auth (in an [Intent], see [createIntent]).
 */
sealed class AuthResult2 : Parcelable {

    /**
     * No result: the auth was cancelled or its answer could not be read.
     */
    @Parcelize
    data object Empty : AuthResult2()

    /**
     * The auth failed with [error] (for example "invalid_state").
     */
    @Parcelize
    data class Error(val error: String) : AuthResult2()

    /**
     * An OAuth authorization code, to be exchanged for tokens with [codeVerifier].
     */
    @Parcelize
    data class Code(
        val code: String,
        val state: String,
        val codeVerifier: String,
    ) : AuthResult2()

    /**
     * The user logged in: the silent [token] for [uuid], valid until [expireTime] (epoch
     * milliseconds, -1 when unknown), the user's profile and, when the auth asked for one, the
     * OAuth [code].
     */
    @Parcelize
    data class Success(
        val token: String,
        val uuid: String,
        val expireTime: Long,
        val userId: UserId,
        val firstName: String,
        val lastName: String,
        val avatar: String?,
        val phone: String?,
        val code: Code?,
    ) : AuthResult2()

    companion object {
        private const val KEY_RESULT = "vk_auth_result"

        /**
         * The activity result data that carries [result].
         */
        fun createIntent(result: AuthResult2): Intent = Intent().putExtra(KEY_RESULT, result)

        /**
         * The result carried by [intent]; [Empty] when it carries none.
         */
        fun fromIntent(intent: Intent): AuthResult2 =
            intent.getParcelableExtra<AuthResult2>(KEY_RESULT) ?: Empty
    }
}
