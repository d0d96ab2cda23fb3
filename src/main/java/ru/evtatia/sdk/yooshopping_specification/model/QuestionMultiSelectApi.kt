/*
 * Question Jackson picks for "type" value "MultiSelect"; beyond the shared id, type and text it
 * holds a list of AnswerItemApi.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class QuestionMultiSelectApi(
        @JsonProperty("id") override val id: String,
        @JsonProperty("type") override val type: QuestionTypeApi,
        @JsonProperty("text") override val text: String,
        @JsonProperty("answers") val answers: List<AnswerItemApi>
) : QuestionBaseApi()
