/*
 * Fallback question Jackson builds when "type" matches no listed subtype; it holds only id, type
 * and text.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class QuestionBaseApiDefaultType(
        @JsonProperty("id") override val id: String,
        @JsonProperty("type") override val type: QuestionTypeApi,
        @JsonProperty("text") override val text: String
) : QuestionBaseApi()
