package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * опрос NPS
 * @param pollType тип опроса
 * @param score Числовая оценка
 */
data class NpsPollAnswerApi(


    @JsonProperty("pollType")
    override val pollType: PollTypeApi,

    @JsonProperty("score")
    val score: Int? = null,

    @JsonProperty("comment")
    val comment: String? = null
) : PollAnswerApi()
