/*
 * Maps the API's names of a process status to constants; read by Serializer, a name not listed
 * becomes UNKNOWN_ENUM instead of failing.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Where an authentication process stands.
 */
enum class AuthStatus {
    @JsonProperty("Required") REQUIRED,
    @JsonProperty("InProgress") IN_PROGRESS,
    @JsonProperty("Success") SUCCESS,
    @JsonProperty("Failed") FAILED,
    /**
     * Has no JSON name of its own, so it is only reached through that fallback.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM
}
