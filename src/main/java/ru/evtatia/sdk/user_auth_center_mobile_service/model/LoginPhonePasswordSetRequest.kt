/*
 * Serializes to a JSON object with one required string field, "value".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhonePasswordSetRequest(
    @JsonProperty("value")
    val value: String,
)
