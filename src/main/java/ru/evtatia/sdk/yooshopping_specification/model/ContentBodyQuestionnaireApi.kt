/*
 * Body chosen for type name "Questionnaire". It holds a required title and question list, plus a
 * subtitle that is null when absent.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentBodyQuestionnaireApi(
    @JsonProperty("type")
    override val type: ContentTypeApi,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("questions")
    val questions: List<QuestionBaseApi>,
    @JsonProperty("subtitle")
    val subtitle: String? = null
) : ContentBodyBaseApi()
