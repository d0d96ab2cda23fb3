/*
 * Request body that sends the password text as the single JSON field "value".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordSetRequest(
    @JsonProperty("value")
    val value: String
)
