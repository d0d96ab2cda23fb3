/*
 * Answer of authSessionListPost: the waiting sessions, each read as the subtype its type names.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ListAuthSessionApiResponse(
    @JsonProperty("activeSessions")
    val activeSessions: List<ActiveSessionApi>
)
