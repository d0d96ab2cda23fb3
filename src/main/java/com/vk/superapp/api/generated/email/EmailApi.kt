/*
 * Declares email.create and email.canCreate, both returning EmailCreationResponseDto, and builds
 * their calls in EmailApiCalls. Unlike the other arguments, username is non-null and always added,
 * with the limits 2 and 31 passed to addStringParam; create also adds ads_acceptance when it is
 * given. Each parser unwraps the ApiResponse envelope with the shared Gson instance.
 */
package com.vk.superapp.api.generated.email

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.email.dto.EmailCreationResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * API: email
 * Total methods: 2
 */
interface EmailApi {
    /**
     * username is required, so Kotlin callers cannot pass null; only adsAcceptance may be omitted.
     */
    fun create(username: String, adsAcceptance: Boolean? = null): ApiCall<EmailCreationResponseDto>

    fun canCreate(username: String): ApiCall<EmailCreationResponseDto>

    object EmailApiCalls {
        @JvmStatic
        fun buildCreateCall(emailApi: EmailApi, username: String, adsAcceptance: Boolean?): ApiCall<EmailCreationResponseDto> {
            val call = InternalApiMethodCall<EmailCreationResponseDto>("email.create")
            { parseCreateResponse(it) }
            // Added without a let because the parameter type is non-null; a call to email.create
            // therefore always carries username.
            call.addStringParam("username", username, 2, 31)
            adsAcceptance?.let { call.addBooleanParam("ads_acceptance", it) }
            return call
        }

        @JvmStatic
        fun buildCanCreateCall(emailApi: EmailApi, username: String): ApiCall<EmailCreationResponseDto> {
            val call = InternalApiMethodCall<EmailCreationResponseDto>("email.canCreate")
            { parseCanCreateResponse(it) }
            call.addStringParam("username", username, 2, 31)
            return call
        }

        // Both parsers decode the same envelope type; they differ only in which builder uses them.
        private fun parseCanCreateResponse(it: JsonReader): EmailCreationResponseDto {
            val response = GsonHolder.gson.fromJson<ApiResponse<EmailCreationResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java, EmailCreationResponseDto::class.java).type
            )
            return response.response
        }

        private fun parseCreateResponse(it: JsonReader): EmailCreationResponseDto {
            val response = GsonHolder.gson.fromJson<ApiResponse<EmailCreationResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java, EmailCreationResponseDto::class.java).type
            )
            return response.response
        }

    }
}
