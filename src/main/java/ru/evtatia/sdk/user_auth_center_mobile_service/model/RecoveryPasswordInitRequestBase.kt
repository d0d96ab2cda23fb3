/*
 * Polymorphic base for requests that start password recovery. Jackson reads the existing "type"
 * property and builds RecoveryPasswordInitRequestPhone for "Phone", or
 * RecoveryPasswordInitRequestBaseDefaultType for any other id.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonSubTypes(
    value = [
        JsonSubTypes.Type(value = RecoveryPasswordInitRequestPhone::class, name = "Phone"),
    ],
)
/**
 * With visible = true the chosen subclass still receives the type id in its own type field.
 * Setting defaultImpl stops unregistered ids from failing deserialisation.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true,
    defaultImpl = RecoveryPasswordInitRequestBaseDefaultType::class,
)
sealed class RecoveryPasswordInitRequestBase {

    abstract val type: Type

    abstract val origin: ApiOrigin

    enum class Type {
        @JsonProperty("Phone")
        PHONE,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
