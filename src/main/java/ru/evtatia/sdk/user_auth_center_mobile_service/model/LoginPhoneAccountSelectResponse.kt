/*
 * Carries one polymorphic process object read from the JSON "process" field.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneAccountSelectResponse(
    @JsonProperty("process")
    val process: LoginPhoneProcessBase,
)
