/*
 * Defines the polymorphic process state: Jackson reads each object's "step" string, picks the
 * subclass registered under that name, and also binds the string to step. Unlisted names fall back
 * to LoginPhoneProcessBaseDefaultType.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXISTING_PROPERTY with visible = true makes step an ordinary field, so output writes it once and
 * input still binds it.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    visible = true,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "step",
    defaultImpl = LoginPhoneProcessBaseDefaultType::class
)
/**
 * Names must equal the Step strings; e.g. "Require2fa" selects LoginPhoneProcessRequire2fa and
 * step reads REQUIRE2FA.
 */
@JsonSubTypes(value = [
    JsonSubTypes.Type(value = LoginPhoneProcessSetPhone::class, name = "SetPhone"),
    JsonSubTypes.Type(value = LoginPhoneProcessRequire2fa::class, name = "Require2fa"),
    JsonSubTypes.Type(value = LoginPhoneProcessSelectAccount::class, name = "SelectAccount"),
    JsonSubTypes.Type(value = LoginPhoneProcessSetPassword::class, name = "SetPassword"),
    JsonSubTypes.Type(value = LoginPhoneProcessAcquireAuthorization::class, name = "AcquireAuthorization"),
    JsonSubTypes.Type(value = LoginPhoneProcessSuccess::class, name = "Success"),
    JsonSubTypes.Type(value = LoginPhoneProcessFailure::class, name = "Failure"),
])
sealed class LoginPhoneProcessBase {
    abstract val id: String
    abstract val addToBackStack: Boolean
    abstract val step: Step

    enum class Step {
        @JsonProperty("SetPhone")
        SET_PHONE,
        @JsonProperty("Require2fa")
        REQUIRE2FA,
        @JsonProperty("SelectAccount")
        SELECT_ACCOUNT,
        @JsonProperty("SetPassword")
        SET_PASSWORD,
        @JsonProperty("AcquireAuthorization")
        ACQUIRE_AUTHORIZATION,
        @JsonProperty("Success")
        SUCCESS,
        @JsonProperty("Failure")
        FAILURE,
        /**
         * Unlisted step strings go to the default type and read as this constant only if the
         * mapper enables the default-value feature.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
