/*
 * Turns the JSON reply of an auth confirmation call into an immutable VkAuthConfirmResponse,
 * reading most keys with lenient opt* lookups so that absent ones fall back to defaults. The
 * PasswordScreen and NextStep enums map raw wire values to constants, and the isPassword* getters
 * derive flags from the parsed PasswordScreen. Parser.fromJson is the entry point and hands nested
 * objects to VkAuthProfileInfo, SignUpParams and SignUpIncompleteFieldsModel.
 */
package com.vk.superapp.api.dto.auth

import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.SignUpParams
import org.json.JSONObject

data class VkAuthConfirmResponse(
    val sid: String,
    val profile: VkAuthProfileInfo?,
    val passwordScreenLogic: PasswordScreen,
    val signUpFields: List<SignUpField>,
    val restrictedSubject: String,
    val hash: String?,
    val signUpParams: SignUpParams,
    val canSkipPassword: Boolean,
    val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
    val nextStep: NextStep?
) {
    val isPasswordShown: Boolean
        get() = passwordScreenLogic == PasswordScreen.SHOW

    val isPasswordSkipped: Boolean
        get() = passwordScreenLogic == PasswordScreen.SKIP

    enum class PasswordScreen(val code: Int) {
        SHOW(0), HIDE(1), SKIP(2);

        companion object {
            /**
             * Searches the three constants linearly, so hide_password 2 yields SKIP. An unlisted
             * code such as 3 throws, which aborts the whole parse.
             */
            fun fromCode(code: Int) = values().find { it.code == code }
                ?: throw IllegalArgumentException("Unknown value for hide_password field")
        }
    }

    enum class NextStep(val step: String) {
        AUTH("auth"),
        REGISTRATION("registration"),
        SHOW_WITH_PASSWORD("show_with_password"),
        SHOW_WITHOUT_PASSWORD("show_without_password");

        companion object {
            /**
             * Unlike fromCode, an unmatched string returns null rather than throwing, so nextStep
             * stays optional.
             */
            fun fromStep(step: String) = values().find { it.step == step }
        }
    }

    companion object Parser {
        fun fromJson(json: JSONObject, sidFallback: String?): VkAuthConfirmResponse {
            // The sid key in the response wins, and sidFallback is used only when the key is
            // absent.
            val sid = json.optString("sid", sidFallback)
            val profile = json.optJSONObject("profile")?.let { VkAuthProfileInfo.fromJson(it) }
            // A missing hide_password defaults to 0, which maps to SHOW.
            val passwordScreen = PasswordScreen.fromCode(json.optInt("hide_password", 0))
            val signupFieldsArray = json.optJSONArray("signup_fields")
            val restrictedSubject = json.optString("signup_restricted_subject")
            val signupParams = SignUpParams.fromJson(json.optJSONObject("signup_params"))
            val canSkipPassword = json.optBoolean("can_skip_password")
            val signUpIncompleteFields = json.optJSONObject("signup_fields_values")
                .let { SignUpIncompleteFieldsModel.fromJson(it) }
            val nextStep = NextStep.fromStep(json.optString("next_step"))
            return VkAuthConfirmResponse(
                sid,
                profile,
                passwordScreen,
                SignUpField.c(signupFieldsArray).orEmpty(),
                restrictedSubject,
                json.optString("hash", null),
                signupParams,
                canSkipPassword,
                signUpIncompleteFields,
                nextStep
            )
        }
    }
}
