/*
 * Request body that carries the phone number to set for login, serialised as a single "phone"
 * field.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneSetRequest(
    @JsonProperty("phone")
    val phone: String,
)
