/*
 * Response wrapper that holds the registration process state under the JSON key "process".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationAuthorizationAcquireResponse(
    @JsonProperty("process")
    val process: RegistrationProcessBase
)
