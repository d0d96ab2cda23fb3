/*
 * Carries the "process" object plus "tmxSessionId", which stays null when the JSON omits it.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneInitResponse(
    @JsonProperty("process")
    val process: LoginPhoneProcessBase,
    @JsonProperty("tmxSessionId")
    val tmxSessionId: String? = null,
)
