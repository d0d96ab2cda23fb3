/*
 * Wraps the endpoint's poll; a missing "poll" field yields null.
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetAvailablePollResponse(

    @JsonProperty("poll")
    val poll: GetAvailablePollResponsePoll? = null
)
