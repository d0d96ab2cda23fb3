package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The secret was right; process [authProcessId] is confirmed.
 */
data class CheckAuthSessionApiResponse(
    @JsonProperty("authProcessId")
    val authProcessId: String
)
