/*
 * Deserializes a body whose "process" object is typed by its "step" value.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneAuthorizationAcquireResponse(
    @JsonProperty("process")
    val process: LoginPhoneProcessBase,
)
