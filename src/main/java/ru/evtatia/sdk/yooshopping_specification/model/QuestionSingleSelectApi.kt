/*
 * Question Jackson picks for "type" value "SingleSelect"; beyond the shared id, type and text it
 * holds a list of AnswerItemApi.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class QuestionSingleSelectApi(
        @JsonProperty("id") override val id: String,
        @JsonProperty("type") override val type: QuestionTypeApi,
        @JsonProperty("text") override val text: String,
        @JsonProperty("answers") val answers: List<AnswerItemApi>
) : QuestionBaseApi()
