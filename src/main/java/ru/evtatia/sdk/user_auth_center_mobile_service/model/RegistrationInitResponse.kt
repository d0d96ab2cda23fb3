/*
 * Holds the initial registration process state, and tmxSessionId is nullable with a null default,
 * so the JSON may omit it.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationInitResponse(
    @JsonProperty("process")
    val process: RegistrationProcessBase,
    @JsonProperty("tmxSessionId")
    val tmxSessionId: String? = null
)
