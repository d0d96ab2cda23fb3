/*
 * Response wrapping the login phone process state returned after a phone is set.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneSetResponse(
    @JsonProperty("process")
    val process: LoginPhoneProcessBase,
)
