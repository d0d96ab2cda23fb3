package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.dto.survey.SurveyData
import com.vk.superapp.api.generated.survey.create
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Single

/**
 * The mini-app surveys through the survey API.
 */
internal class SurveyContractImpl : SurveyContract {

    private val api = create()

    override fun getSurvey(
        appId: Int,
        preload: Boolean?,
        requestId: String,
        testMode: Boolean?,
    ): Single<SurveyData> {
        return api.getSurveyData(appId, requestId, preload, testMode)
            .toRequest()
            .toSingle()
            .map { SurveyData(match = it.match, script = it.script) }
    }

    /**
     * Stores that the user declined the survey of [appId] (the mini-app's survey decline); true
     * once the server took it.
     */
    override fun checkSurvey(
        appId: Int,
    ): Single<Boolean> {
        return api.declineSurvey(appId)
            .toRequest()
            .toSingle()
            .map { it == BaseOkResponseDto.OK }
    }
}
