/*
 * Builds request objects for four remote statistics-event methods without running them. Each
 * public builder in StatEventsRequests creates an InternalApiMethodCall named after the remote
 * method and passes it a parse lambda. It then attaches the event list as one JSON string from the
 * shared Gson instance, adds sig only where the method takes one, and returns the call as an
 * ApiCall. The lambda is stored with the call, so the reply is decoded only when the call is run
 * elsewhere and its JsonReader is handed back. The interface and the builders match one to one.
 */
package com.vk.superapp.api.generated.statEvents

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.statEvents.dto.StatEventsBaseResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

interface StatEventsApi {
    /**
     * Remote method statEvents.addSAKMobile; the default null for sig lets callers omit it, and a
     * null sig is never put on the request.
     */
    fun statEventsAddSAKMobile(events: List<JsonElement>, sig: String? = null): ApiCall<StatEventsBaseResponseDto>

    /**
     * Same shape as statEventsAddSAKMobile, but there is no default here, so callers must pass sig
     * explicitly, even if it is null.
     */
    fun add(events: List<JsonElement>, sig: String?): ApiCall<StatEventsBaseResponseDto>

    /**
     * Anonymous variants take no sig at all, so their requests carry only the events parameter.
     */
    fun addAnonymously(events: List<JsonElement>): ApiCall<StatEventsBaseResponseDto>

    fun addSAKMobileAnonymously(events: List<JsonElement>): ApiCall<StatEventsBaseResponseDto>

    object StatEventsRequests {
        // The response is wrapped in ApiResponse, so the parameterized type is needed for Gson to
        // fill the generic response field instead of leaving it untyped.
        private fun parseAdd(it: JsonReader): StatEventsBaseResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse<StatEventsBaseResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, StatEventsBaseResponseDto::class.java).type).response
        }

        private fun parseAddAnonymously(it: JsonReader): StatEventsBaseResponseDto {
            // Decodes exactly as parseAdd does; the separate function only pairs it with its own
            // remote method.
            return GsonHolder.gson.fromJson<ApiResponse<StatEventsBaseResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, StatEventsBaseResponseDto::class.java).type).response
        }

        private fun parseAddSAKMobile(it: JsonReader): StatEventsBaseResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse<StatEventsBaseResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, StatEventsBaseResponseDto::class.java).type).response
        }

        private fun parseAddSAKMobileAnonymously(it: JsonReader): StatEventsBaseResponseDto {
            return GsonHolder.gson.fromJson<ApiResponse<StatEventsBaseResponseDto>>(it,
                    TypeToken.getParameterized(ApiResponse::class.java, StatEventsBaseResponseDto::class.java).type).response
        }

        fun add(api: StatEventsApi, events: List<JsonElement>, sig: String?): ApiCall<StatEventsBaseResponseDto> {
            // The lambda is not run here; it is kept with the call and runs on the response reader
            // when the call executes.
            val _internal_api_call_instance_ = InternalApiMethodCall("statEvents.add") {
                parseAdd(it)
            }
            // The whole list is sent as one JSON array string. For example, two events become
            // "[{...},{...}]", and an empty list still sends "[]" rather than dropping the
            // parameter.
            _internal_api_call_instance_.addStringParam("events", GsonHolder.gson.toJson(events))
            // A null sig leaves the parameter off the request entirely instead of sending an empty
            // value.
            if (sig != null) {
                _internal_api_call_instance_.addStringParam("sig", sig)
            }
            return _internal_api_call_instance_
        }

        fun addAnonymously(api: StatEventsApi, events: List<JsonElement>): ApiCall<StatEventsBaseResponseDto> {
            val _internal_api_call_instance_ = InternalApiMethodCall("statEvents.addAnonymously") {
                parseAddAnonymously(it)
            }
            // Same serialization as in add, but no signature is ever attached on this path.
            _internal_api_call_instance_.addStringParam("events", GsonHolder.gson.toJson(events))
            return _internal_api_call_instance_
        }

        fun addSAKMobile(api: StatEventsApi, events: List<JsonElement>, sig: String?): ApiCall<StatEventsBaseResponseDto> {
            val _internal_api_call_instance_ = InternalApiMethodCall("statEvents.addSAKMobile") {
                parseAddSAKMobile(it)
            }
            // The events list is encoded the same way as in add; only the remote method name
            // differs.
            _internal_api_call_instance_.addStringParam("events", GsonHolder.gson.toJson(events))
            if (sig != null) {
                _internal_api_call_instance_.addStringParam("sig", sig)
            }
            return _internal_api_call_instance_
        }

        fun addSAKMobileAnonymously(api: StatEventsApi, events: List<JsonElement>): ApiCall<StatEventsBaseResponseDto> {
            val _internal_api_call_instance_ = InternalApiMethodCall("statEvents.addSAKMobileAnonymously") {
                parseAddSAKMobileAnonymously(it)
            }
            _internal_api_call_instance_.addStringParam("events", GsonHolder.gson.toJson(events))
            return _internal_api_call_instance_
        }
    }
}
