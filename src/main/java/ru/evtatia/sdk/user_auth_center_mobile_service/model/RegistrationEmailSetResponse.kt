/*
 * Wraps the registration process state that is returned after the email is set.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationEmailSetResponse(
    @JsonProperty("process")
    val process: RegistrationProcessBase
)
