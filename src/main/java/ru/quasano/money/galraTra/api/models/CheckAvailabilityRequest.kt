/*
 * Request body naming a poll type, which Jackson writes under the key pollType through the getter
 * annotation.
 */
package ru.quasano.money.galraTra.api.models

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.feedback_api.model.PollTypeApi

data class CheckAvailabilityRequest(
    @get:JsonProperty("pollType")
    val pollTypeApi: PollTypeApi
)
