/*
 * Questionnaire progress action selected by "ProgressQuestionnaire", carrying a question id and a
 * list of answer strings for it.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentUserActionProgressQuestionnaireApi(
    @JsonProperty("type")
    override val type: ContentUserActionTypeApi,
    @JsonProperty("questionId")
    val questionId: String,
    @JsonProperty("answers")
    val answers: List<String>
) : ContentUserActionBaseApi()
