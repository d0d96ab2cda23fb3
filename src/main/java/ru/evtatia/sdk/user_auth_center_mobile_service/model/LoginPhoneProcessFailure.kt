/*
 * Describes a failed outcome of the login process: the id, addToBackStack and step fields the base
 * class declares, plus an error code read from JSON by Jackson.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessFailure(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step,
    @JsonProperty("error") val error: Error
) : LoginPhoneProcessBase() {

    enum class Error {
        @JsonProperty("LoginForbidden")
        LOGIN_FORBIDDEN,
        @JsonProperty("ProcessExpired")
        PROCESS_EXPIRED,
        @JsonProperty("MaxWrongPasswordAttemptsReached")
        MAX_WRONG_PASSWORD_ATTEMPTS_REACHED,
        @JsonProperty("FatalError")
        FATAL_ERROR,
        @JsonProperty("AuthorizationIssueLimitExceeded")
        AUTHORIZATION_ISSUE_LIMIT_EXCEEDED,
        // for unrecognized error code:
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}
