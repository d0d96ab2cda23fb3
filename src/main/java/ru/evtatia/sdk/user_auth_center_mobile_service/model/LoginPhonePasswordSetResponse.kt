/*
 * Wraps the process object from the JSON "process" field, typed by step.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhonePasswordSetResponse(
    @JsonProperty("process")
    val process: LoginPhoneProcessBase,
)
