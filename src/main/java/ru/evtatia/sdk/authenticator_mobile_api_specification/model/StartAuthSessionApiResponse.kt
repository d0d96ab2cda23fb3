/*
 * Answer of authSessionStartPost: the started session, read as the subtype its type names.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StartAuthSessionApiResponse(
    @JsonProperty("session")
    val session: SessionApi
)
