package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kind of a session that waits for the user's answer on another device.
 */
enum class ActiveSessionApiType {
    @JsonProperty("PushApp") PUSH_APP,
    @JsonProperty("PushCode") PUSH_CODE,
    /**
     * Used for unrecognised values only when Jackson's
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM
}
