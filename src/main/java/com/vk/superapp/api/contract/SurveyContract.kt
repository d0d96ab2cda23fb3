/*
 * Declares survey calls for an app: getSurvey returns SurveyData with optional preload and test
 * flags, and checkSurvey returns a Boolean.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.survey.SurveyData
import io.reactivex.rxjava3.core.Single

interface SurveyContract {
    fun getSurvey(
        appId: Int,
        preload: Boolean?,
        requestId: String,
        testMode: Boolean?,
    ): Single<SurveyData>

    fun checkSurvey(
        appId: Int,
    ): Single<Boolean>
}
