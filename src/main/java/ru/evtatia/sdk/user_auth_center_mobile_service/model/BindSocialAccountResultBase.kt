package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Result of binding a social account to the account a registration created. The type id is read from the existing
 * "type" property and kept visible; every type is read as [BindSocialAccountResultBaseDefaultType].
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    visible = true,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = BindSocialAccountResultBaseDefaultType::class
)
sealed class BindSocialAccountResultBase {
    abstract val type: Type

    enum class Type {
        @JsonProperty("Success")
        SUCCESS,
        @JsonProperty("Failure")
        FAILURE,
        /**
         * Unrecognised type strings decode to UNKNOWN_ENUM rather than throwing.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
