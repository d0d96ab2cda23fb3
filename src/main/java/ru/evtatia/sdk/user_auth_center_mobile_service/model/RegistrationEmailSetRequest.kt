/*
 * Request body that sends the email address as the single JSON field "email".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationEmailSetRequest(
    @JsonProperty("email")
    val email: String
)
