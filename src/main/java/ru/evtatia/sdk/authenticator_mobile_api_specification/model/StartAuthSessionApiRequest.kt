package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Starts a confirmation session of [type] for process [authProcessId].
 */
data class StartAuthSessionApiRequest(
    @JsonProperty("authProcessId")
    val authProcessId: String,

    @JsonProperty("type")
    val type: ApiSessionType
)
