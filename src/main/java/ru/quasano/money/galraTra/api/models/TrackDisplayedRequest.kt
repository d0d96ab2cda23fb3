/*
 * Request reporting that a poll was displayed, identified by poll type, display id and location;
 * none of the three fields may be null.
 */
package ru.quasano.money.galraTra.api.models

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.feedback_api.model.PollTypeApi

data class TrackDisplayedRequest(
    @get:JsonProperty("pollType")
    val pollTypeApi: PollTypeApi,
    @get:JsonProperty("pollDisplayId")
    val pollDisplayId: String,
    @get:JsonProperty("location")
    val location: String
)
