/*
 * Response carrying a nullable poll display id read from pollDisplayId.
 */
package ru.quasano.money.galraTra.api.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckAvailabilityResponse(
    @JsonProperty("pollDisplayId")
    val pollDisplayId: String?
)
