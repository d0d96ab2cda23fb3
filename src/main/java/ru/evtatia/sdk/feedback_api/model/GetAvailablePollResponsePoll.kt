/*
 * A poll the server offers, identified by display id and typed by pollType.
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetAvailablePollResponsePoll(

    @JsonProperty("pollDisplayId")
    val pollDisplayId: String,

    @JsonProperty("pollType")
    val pollType: PollTypeApi
)
