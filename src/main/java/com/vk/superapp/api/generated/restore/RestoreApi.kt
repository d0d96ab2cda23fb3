/*
 * Builds requests for two restore methods keyed by an integer code: one fetches the
 * instant-auth-by-notification info and one confirms it. RestoreApiCalls creates each
 * InternalApiMethodCall and adds the code, plus the confirmation flag when one is given. It also
 * supplies a parser that unwraps the ApiResponse envelope using the shared Gson instance.
 */
package com.vk.superapp.api.generated.restore

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.restore.dto.RestoreConfirmInstantAuthByNotifyIsConfirmedDto
import com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

interface RestoreApi {
    fun getInstantAuthByNotifyInfo(code: Int): ApiCall<RestoreGetInstantAuthByNotifyInfoResponseDto>
    fun confirmInstantAuthByNotify(code: Int, isConfirmed: RestoreConfirmInstantAuthByNotifyIsConfirmedDto?): ApiCall<Int>

    object RestoreApiCalls {
        fun getInstantAuthByNotifyInfo(api: RestoreApi, code: Int): ApiCall<RestoreGetInstantAuthByNotifyInfoResponseDto> {
            return InternalApiMethodCall<RestoreGetInstantAuthByNotifyInfoResponseDto>("restore.getInstantAuthByNotifyInfo", { parseInfoResponse(it) }).apply {
                // The code is added with 1 as the third argument, the same as in
                // confirmInstantAuthByNotify below.
                this@apply.addIntParam("code", code, 1)
            }
        }

        fun confirmInstantAuthByNotify(api: RestoreApi, code: Int, isConfirmed: RestoreConfirmInstantAuthByNotifyIsConfirmedDto?): ApiCall<Int> {
            return InternalApiMethodCall<Int>("restore.confirmInstantAuthByNotify", { parseConfirmResponse(it) }).apply {
                this@apply.addIntParam("code", code, 1)
                // The DTO is sent as its value field; when isConfirmed is null, the is_confirmed
                // parameter is left out entirely.
                isConfirmed?.let { this@apply.addIntParam("is_confirmed", it.value) }
            }
        }

        private fun parseInfoResponse(it: JsonReader): RestoreGetInstantAuthByNotifyInfoResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, RestoreGetInstantAuthByNotifyInfoResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<RestoreGetInstantAuthByNotifyInfoResponseDto>>(it, type).response
        }

        private fun parseConfirmResponse(it: JsonReader): Int {
            // javaObjectType yields java.lang.Integer, because a primitive int cannot be a type
            // argument of ApiResponse; the unwrapped Integer is then returned as a Kotlin Int.
            val type = TypeToken.getParameterized(ApiResponse::class.java, Int::class.javaObjectType).type
            return GsonHolder.gson.fromJson<ApiResponse<Int>>(it, type).response
        }
    }
}
