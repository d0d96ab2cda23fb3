package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Checks the [secret] the user entered in the active session of process [authProcessId].
 */
data class CheckAuthSessionApiRequest(
    @JsonProperty("authProcessId")
    val authProcessId: String,

    @JsonProperty("secret")
    val secret: String
)
