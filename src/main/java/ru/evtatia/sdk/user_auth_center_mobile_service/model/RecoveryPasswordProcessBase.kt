/*
 * Models one step of a password-recovery process as a sealed hierarchy that Jackson picks by the
 * step field. Every subtype has id, addToBackStack and step, and Step maps the JSON names to enum
 * constants.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Step stays a real property here, so it still fills the step field. A missing or unlisted name
 * builds RecoveryPasswordProcessBaseDefaultType.
 */
@JsonTypeInfo(defaultImpl = RecoveryPasswordProcessBaseDefaultType::class, use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, visible = true, property = "step")
@JsonSubTypes(
    JsonSubTypes.Type(value = RecoveryPasswordProcessFailure::class, name = "Failure"),
    JsonSubTypes.Type(value = RecoveryPasswordProcessRequire2fa::class, name = "Require2faEmail"),
    JsonSubTypes.Type(value = RecoveryPasswordProcessRequire2fa::class, name = "Require2faPhone"),
    JsonSubTypes.Type(value = RecoveryPasswordProcessSelectAccount::class, name = "SelectAccount"),
    JsonSubTypes.Type(value = RecoveryPasswordProcessSetPassword::class, name = "SetPassword"),
    JsonSubTypes.Type(value = RecoveryPasswordProcessSuccess::class, name = "Success")
)
sealed class RecoveryPasswordProcessBase {

    abstract val id: kotlin.String

    abstract val addToBackStack: kotlin.Boolean

    abstract val step: Step

    enum class Step {

        @JsonProperty("Require2faPhone")
        REQUIRE2FA_PHONE,

        @JsonProperty("Require2faEmail")
        REQUIRE2FA_EMAIL,

        @JsonProperty("SelectAccount")
        SELECT_ACCOUNT,

        @JsonProperty("SetPassword")
        SET_PASSWORD,

        @JsonProperty("Success")
        SUCCESS,

        @JsonProperty("Failure")
        FAILURE,

        /**
         * Takes unknown step names only when the mapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
