package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.survey.SurveyData
import l5.r_2

/**
 * Both calls take an Int appId, while the other contracts here take a Long.
 */
interface SurveyContract {
    fun getSurvey(
        appId: Int,
        preload: Boolean?,
        requestId: String,
        testMode: Boolean?,
    ): r_2<SurveyData>

    fun checkSurvey(
        appId: Int,
    ): r_2<Boolean>
}
