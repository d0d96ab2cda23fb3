/*
 * Holds an optional match flag and optional script, both defaulting to null.
 */
package com.vk.superapp.api.dto.survey

data class SurveyData(
    val match: Boolean? = null,
    val script: String? = null
)
