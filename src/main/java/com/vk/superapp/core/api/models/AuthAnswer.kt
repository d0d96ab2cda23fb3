package com.vk.superapp.core.api.models

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.dto.common.id.UserId
import org.json.JSONObject

/**
 * The answer of the OAuth server to an auth request: the token on success, or the error together
 * with what the client needs to continue (validation kind, session id, phone mask and so on).
 * An empty [error] means the request succeeded.
 */
data class AuthAnswer(
    val accessToken: String,
    val userId: UserId,
    val error: String,
    val errorCode: String,
    val errorDescription: String,
    val errorUri: String?,
    val message: String,
    val viewType: ApiErrorViewType?,
    val validationType: ValidationType?,
    val validationTypeName: String,
    val validationResend: ValidationType?,
    val validationSid: String,
    val phoneMask: String,
    val allowSkip: Boolean,
    val codeLength: Int,
    val delay: Int,
    val email: String?,
    val externalId: String?,
    val redirectUrl: String,
    val sid: String?,
    val authHash: String?,
    val silentToken: String = "",
    val silentTokenUuid: String = "",
) {

    /**
     * What a login can continue with when the user postpones the phone validation: the token and
     * user data for silent auth.
     */
    data class PhoneValidationOptions(
        val accessToken: String,
        val user: JSONObject?,
        val uuid: String,
    ) {
        companion object {
            /**
             * Reads the options the server puts into a phone validation answer; without an access
             * token there is nothing to continue with and null is returned.
             */
            fun parse(json: JSONObject?): PhoneValidationOptions? {
                val accessToken = json?.optString("access_token").orEmpty()
                if (json == null || accessToken.isEmpty()) return null
                return PhoneValidationOptions(
                    accessToken = accessToken,
                    user = json.optJSONObject("user"),
                    uuid = json.optString("uuid")
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_CODE_LENGTH = 6
        private const val DEFAULT_DELAY = 60

        /**
         * Reads the OAuth server's answer. Absent strings become empty, an unknown validation
         * name gives a null [validationType] while [validationTypeName] keeps the raw name.
         */
        fun parse(json: JSONObject): AuthAnswer {
            val errorDescription = json.optString("error_description")
            val validationTypeName = json.optString("validation_type")
            return AuthAnswer(
                accessToken = json.optString("access_token"),
                userId = UserId(json.optLong("user_id")),
                error = json.optString("error"),
                errorCode = json.optString("error_type"),
                errorDescription = errorDescription,
                errorUri = json.optString("error_uri").ifEmpty { null },
                message = json.optString("error_msg").ifEmpty { errorDescription },
                viewType = ApiErrorViewType.fromValue(json.optString("view_type")),
                validationType = ValidationType.fromValue(validationTypeName),
                validationTypeName = validationTypeName,
                validationResend = ValidationType.fromValue(json.optString("validation_resend")),
                validationSid = json.optString("validation_sid"),
                phoneMask = json.optString("phone_mask"),
                allowSkip = json.optBoolean("validation_skip"),
                codeLength = json.optInt("code_length", DEFAULT_CODE_LENGTH),
                delay = json.optInt("delay", DEFAULT_DELAY),
                email = json.optString("email").ifEmpty { null },
                externalId = json.optString("external_id").ifEmpty { null },
                redirectUrl = json.optString("redirect_uri"),
                sid = json.optString("sid").ifEmpty { null },
                authHash = json.optString("auth_hash").ifEmpty { null },
                silentToken = json.optString("silent_token"),
                silentTokenUuid = json.optString("silent_token_uuid"),
            )
        }
    }
}
