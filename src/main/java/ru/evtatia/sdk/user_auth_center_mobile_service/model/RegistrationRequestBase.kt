/*
 * Lets Jackson pick the registration request subclass by its "type" value, which is visible and so
 * is also set on the subclass.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Data a registration starts from; the subtype is named by the existing "type" property.
 */
@JsonSubTypes(
    value = [
        JsonSubTypes.Type(value = RegistrationRequestIdentifier::class, name = "Identifier"),
    ],
)
/**
 * No defaultImpl is set, so a type with no subtype entry, UNKNOWN_ENUM included, has no class to
 * be read into.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true,
)
sealed class RegistrationRequestBase {

    abstract val type: Type

    enum class Type {
        @JsonProperty("Identifier")
        IDENTIFIER,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
