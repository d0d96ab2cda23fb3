/*
 * Holds the JSON "process" object, resolved to a subclass through "step".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneConfirmResponse(
    @JsonProperty("process")
    val process: LoginPhoneProcessBase,
)
