package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A phone the process already knows: its calling code and the number without it.
 */
data class PrefilledPhone(
    @JsonProperty("countryCallingCode") val countryCallingCode: CountryCallingCode,
    @JsonProperty("number") val number: String
)
