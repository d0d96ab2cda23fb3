/*
 * Polymorphic base for phone login requests. Jackson reads the existing "type" property to build
 * LoginPhoneRegular for "Regular" or LoginPhoneSocialAccount for "SocialAccount", and falls back
 * to LoginPhoneRequestBaseDefaultType for any other id. Every subtype carries type and origin, so
 * callers can branch either on the sealed class or on the enum.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonSubTypes(
    value = [
        JsonSubTypes.Type(value = LoginPhoneRegular::class, name = "Regular"),
        JsonSubTypes.Type(value = LoginPhoneSocialAccount::class, name = "SocialAccount"),
    ],
)
/**
 * With visible = true the "type" value stays in the stream after choosing the subclass, so the
 * subclass also receives it as its own type field.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true,
    defaultImpl = LoginPhoneRequestBaseDefaultType::class,
)
sealed class LoginPhoneRequestBase {

    abstract val type: Type

    abstract val origin: ApiOrigin

    enum class Type {
        @JsonProperty("Regular")
        REGULAR,

        @JsonProperty("SocialAccount")
        SOCIAL_ACCOUNT,

        /**
         * Target for unrecognised type strings, used only when the mapper enables reading unknown
         * enum values as the default value.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
