package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A kind of confirmation session the process may be confirmed with.
 */
data class AvailableSessionOption(
    @JsonProperty("type")
    val type: ApiSessionType
)
