/*
 * Supplies a SurveyApi that overrides nothing, so the interface's default method bodies build
 * every call.
 */
@file:JvmName("SurveyApiProvider")

package com.vk.superapp.api.generated.survey

public fun create(): SurveyApi = object : SurveyApi {
}
