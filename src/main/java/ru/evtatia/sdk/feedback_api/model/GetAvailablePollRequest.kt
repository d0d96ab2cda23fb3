/*
 * Request body listing which poll types the caller can accept.
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetAvailablePollRequest(

    @JsonProperty("pollTypes")
    val pollTypes: List<PollTypeApi>
)
