/*
 * Builds unexecuted calls for stats.trackEvents and stats.trackVisitor. Each builder creates an
 * InternalApiMethodCall named after its remote method, paired with a parse lambda. That lambda
 * later reads an ApiResponse wrapper and returns its BaseOkResponseDto. Optional arguments are
 * added to the request only when they are non-null.
 */
package com.vk.superapp.api.generated.stats

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

interface StatsApi {
    /**
     * @param events - Events to track.
     * @param deviceId - Device Id.
     */
    fun trackEvents(events: String, deviceId: String?): ApiCall<BaseOkResponseDto>

    /**
     * @param appId - Application ID.
     */
    fun trackVisitor(appId: Int?): ApiCall<BaseOkResponseDto>

    object StatsRequests {
        private fun parseTrackEvents(it: JsonReader): BaseOkResponseDto {
            // The parameterized ApiResponse type lets Gson fill the generic response field as
            // BaseOkResponseDto.
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type).response
        }

        private fun parseTrackVisitor(it: JsonReader): BaseOkResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type).response
        }

        fun trackEvents(
            api: StatsApi,
            events: String,
            deviceId: String?
        ): ApiCall<BaseOkResponseDto> {
            val _internal_api_call_instance_ = InternalApiMethodCall("stats.trackEvents") {
                parseTrackEvents(it)
            }
            // The events string is sent exactly as given, so it must already be encoded by the
            // caller; no Gson serialization happens on this path.
            _internal_api_call_instance_.addStringParam("events", events)
            // A null deviceId omits device_id, so the request then carries only events.
            if (deviceId != null) {
                _internal_api_call_instance_.addStringParam("device_id", deviceId)
            }
            return _internal_api_call_instance_
        }

        fun trackVisitor(api: StatsApi, appId: Int?): ApiCall<BaseOkResponseDto> {
            val _internal_api_call_instance_ = InternalApiMethodCall("stats.trackVisitor") {
                parseTrackVisitor(it)
            }
            // With a null appId, no parameter is added at all, and stats.trackVisitor is sent with
            // an empty parameter set.
            if (appId != null) {
                _internal_api_call_instance_.addIntParam("app_id", appId, 0)
            }
            return _internal_api_call_instance_
        }
    }
}
