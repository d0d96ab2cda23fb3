package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Context of an authentication process: where it stands, the sessions it may be confirmed with and the session
 * started for it, if any.
 */
data class AuthContext(
    @JsonProperty("authStatus")
    val authStatus: AuthStatus,

    @JsonProperty("availableSessionOptions")
    val availableSessionOptions: List<AvailableSessionOption>,

    @JsonProperty("activeSession")
    val activeSession: SessionApi? = null
)
