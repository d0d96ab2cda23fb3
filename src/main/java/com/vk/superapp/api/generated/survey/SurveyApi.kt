/*
 * Builds request objects for two survey methods and returns them without sending anything. Each
 * method names the remote method and sets a parser that reads the JSON response envelope with the
 * shared Gson instance and returns its response field. It then creates an InternalApiMethodCall,
 * adds the parameters to it and returns it.
 */
package com.vk.superapp.api.generated.survey

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.survey.dto.SurveyGetSurveyDataResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

public interface SurveyApi {
    /**
     * Returns data for survey
     *
     * @param appId - Internal ID of application
     * @param requestId - Identification request ID
     * @param preload - Is preload or not
     * @param testMode - Is test mode or not
     */
    public fun getSurveyData(
        appId: Int,
        requestId: String?,
        preload: Boolean?,
        testMode: Boolean?): ApiCall<SurveyGetSurveyDataResponseDto> {
        val callName: String = "survey.getSurveyData"
        // The envelope type is built at runtime because a class literal loses the DTO type
        // argument to erasure, and Gson would then not know what type the response field holds.
        val callResponseParser: (JsonReader) -> SurveyGetSurveyDataResponseDto = {
            GsonHolder.gson.fromJson<ApiResponse<SurveyGetSurveyDataResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java,
                SurveyGetSurveyDataResponseDto::class.java).type).response
        }
        val call = InternalApiMethodCall(methodName = callName, parser = callResponseParser)
        call.addIntParam(key = "app_id", value = appId, minValue = 1)
        // Null optional arguments are skipped, so the request leaves them out; inside apply the
        // value is known to be non-null.
        requestId?.apply {
            call.addStringParam(key = "request_id", value = requestId, maxLength = 255)
        }
        preload?.apply {
            call.addBooleanParam(key = "preload", value = preload)
        }
        testMode?.apply {
            call.addBooleanParam(key = "test_mode", value = testMode)
        }
        return call
    }

    /**
     * Save survey decline
     *
     * @param appId - Application ID
     */
    public fun declineSurvey(appId: Int): ApiCall<BaseOkResponseDto> {
        // The Kotlin method name differs from the remote method name that is sent.
        val callName: String = "survey.storeSurveyDecline"
        val callResponseParser: (JsonReader) -> BaseOkResponseDto = {
            GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java,
                BaseOkResponseDto::class.java).type).response
        }
        val call = InternalApiMethodCall(methodName = callName, parser = callResponseParser)
        call.addIntParam(key = "app_id", value = appId, minValue = 1)
        return call
    }
}
