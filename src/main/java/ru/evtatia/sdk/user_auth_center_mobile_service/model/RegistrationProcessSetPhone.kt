/*
 * Maps a JSON registration step that asks for a phone number, with selectable calling codes and an
 * optional prefilled number.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * countryCallingCodes is non-nullable and has no default, while prefilledPhone may be null.
 */
data class RegistrationProcessSetPhone(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
    @JsonProperty("countryCallingCodes")
    val countryCallingCodes: List<CountryCallingCode>,
    @JsonProperty("prefilledPhone")
    val prefilledPhone: PrefilledPhone? = null
) : RegistrationProcessBase()
