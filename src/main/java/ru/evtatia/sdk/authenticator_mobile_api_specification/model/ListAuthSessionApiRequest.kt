package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Asks for the user's sessions of [sessionTypes] that wait for an answer.
 */
data class ListAuthSessionApiRequest(
    @JsonProperty("sessionTypes")
    val sessionTypes: List<ActiveSessionApiType>
)
