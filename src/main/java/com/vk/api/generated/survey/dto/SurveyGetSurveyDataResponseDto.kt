package com.vk.api.generated.survey.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of survey.getSurveyData: whether a survey matches the user and the script that shows it.
 * Either may be missing.
 */
data class SurveyGetSurveyDataResponseDto(
    @SerializedName("match")
    val match: Boolean? = null,
    @SerializedName("script")
    val script: String? = null
)
