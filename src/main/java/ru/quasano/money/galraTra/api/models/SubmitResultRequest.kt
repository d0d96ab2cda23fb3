/*
 * Submit request pairing a display id and location with a PollAnswerApi, which Jackson writes as a
 * nested answer object.
 */
package ru.quasano.money.galraTra.api.models

import com.fasterxml.jackson.annotation.JsonProperty

data class SubmitResultRequest(
    @get:JsonProperty("pollDisplayId")
    val pollDisplayId: String,
    @get:JsonProperty("location")
    val location: String,
    @get:JsonProperty("answer")
    val answer: PollAnswerApi
)
