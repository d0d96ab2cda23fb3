/*
 * One poll answer: the poll type, always present, plus a score and a comment, either of which may
 * be null, each under its own JSON key.
 */
package ru.quasano.money.galraTra.api.models

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.feedback_api.model.PollTypeApi

data class PollAnswerApi(
    @get:JsonProperty("pollType")
    val pollTypeApi: PollTypeApi,
    @get:JsonProperty("score")
    val score: Int?,
    @get:JsonProperty("comment")
    val comment: String?
)
