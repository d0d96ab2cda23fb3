package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Current step of a registration process. The type id is read from the existing "step" property and kept visible,
 * so step is also filled in on the subclass; a step with no entry falls back to the default type.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    visible = true,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "step",
    defaultImpl = RegistrationProcessBaseDefaultType::class
)
@JsonSubTypes(value = [
    JsonSubTypes.Type(value = RegistrationProcessSetEmail::class, name = "SetEmail"),
    JsonSubTypes.Type(value = RegistrationProcessSetPhone::class, name = "SetPhone"),
    JsonSubTypes.Type(value = RegistrationProcessRequire2faPhone::class, name = "Require2faPhone"),
    JsonSubTypes.Type(value = RegistrationProcessSetPassword::class, name = "SetPassword"),
    JsonSubTypes.Type(value = RegistrationProcessSuccess::class, name = "Success"),
])
sealed class RegistrationProcessBase {
    abstract val id: String
    abstract val addToBackStack: Boolean
    abstract val step: Step

    enum class Step {
        @JsonProperty("SetEmail")
        SET_EMAIL,
        @JsonProperty("SetPhone")
        SET_PHONE,
        @JsonProperty("Require2faPhone")
        REQUIRE2FA_PHONE,
        @JsonProperty("SetPassword")
        SET_PASSWORD,
        @JsonProperty("Success")
        SUCCESS,
        /**
         * Unrecognised step strings decode to UNKNOWN_ENUM rather than throwing.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
