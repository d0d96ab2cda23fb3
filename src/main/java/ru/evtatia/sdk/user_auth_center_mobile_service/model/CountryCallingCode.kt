package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A calling code a phone may be entered with, such as "7", and the country it belongs to.
 */
data class CountryCallingCode(
    @JsonProperty("code") val code: String,
    @JsonProperty("country") val country: String
)
