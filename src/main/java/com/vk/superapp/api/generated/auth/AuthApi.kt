/*
 * Describes the four auth methods as an interface whose parameters all default to null, and
 * supplies in AuthApiCalls the builders that turn each invocation into an InternalApiMethodCall
 * named after the remote method. A builder registers a parser lambda first, then adds only the
 * arguments that are non-null, so an omitted argument sends no key at all. The parser is given a
 * JsonReader, decodes the ApiResponse envelope through the shared GsonHolder.gson, and returns the
 * inner response. Implementations, such as the one from AuthApiFactory, only forward their
 * arguments to these builders.
 */
package com.vk.superapp.api.generated.auth

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.auth.dto.AuthCheckAccessResponseDto
import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto
import com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * API: auth
 * Total methods: 4
 */
interface AuthApi {
    /**
     * Every argument is optional; with the defaults, the call carries no parameters and the result
     * is a list of token info entries.
     */
    fun getExchangeTokensInfo(exchangeTokens: List<String>? = null, deviceId: String? = null, targetAppId: Int? = null): ApiCall<List<AuthExchangeTokenInfoDto>>

    fun getExchangeToken(createCommonToken: Boolean? = null, createTierTokens: Boolean? = null): ApiCall<AuthGetExchangeTokenResponseDto>

    fun initPasswordCheck(clientId: Int? = null, token: String? = null): ApiCall<AuthInitPasswordCheckResponseDto>

    fun checkAccess(clientId: Int? = null, token: String? = null, password: String? = null, code: String? = null): ApiCall<AuthCheckAccessResponseDto>

    object AuthApiCalls {
        @JvmStatic
        fun buildGetExchangeTokensInfoCall(authApi: AuthApi, exchangeTokens: List<String>?, deviceId: String?, targetAppId: Int?): ApiCall<List<AuthExchangeTokenInfoDto>> {
            val call = InternalApiMethodCall<List<AuthExchangeTokenInfoDto>>("auth.getExchangeTokensInfo")
            { parseExchangeTokensInfoResponse(it) }
            // Each let runs only for a non-null value, so a call built with only deviceId carries
            // device_id and nothing else; the list goes in through addListParam rather than as a
            // string param.
            exchangeTokens?.let { call.addListParam("exchange_tokens", it) }
            deviceId?.let { call.addStringParam("device_id", it) }
            targetAppId?.let { call.addIntParam("target_app_id", it) }
            return call
        }

        @JvmStatic
        fun buildGetExchangeTokenCall(authApi: AuthApi, createCommonToken: Boolean?, createTierTokens: Boolean?): ApiCall<AuthGetExchangeTokenResponseDto> {
            val call = InternalApiMethodCall<AuthGetExchangeTokenResponseDto>("auth.getExchangeToken")
            { parseGetExchangeTokenResponse(it) }
            // Example: getExchangeToken(createCommonToken = true) adds create_common_token and
            // leaves create_tier_tokens out rather than sending false.
            createCommonToken?.let { call.addBooleanParam("create_common_token", it) }
            createTierTokens?.let { call.addBooleanParam("create_tier_tokens", it) }
            return call
        }

        @JvmStatic
        fun buildCheckAccessCall(authApi: AuthApi, clientId: Int?, token: String?, password: String?, code: String?): ApiCall<AuthCheckAccessResponseDto> {
            val call = InternalApiMethodCall<AuthCheckAccessResponseDto>("auth.checkAccess")
            { parseCheckAccessResponse(it) }
            // The four arguments are added independently and none is required here, so any mix of
            // client_id, token, password and code can be sent.
            clientId?.let { call.addIntParam("client_id", it) }
            token?.let { call.addStringParam("token", it) }
            password?.let { call.addStringParam("password", it) }
            code?.let { call.addStringParam("code", it) }
            return call
        }

        @JvmStatic
        fun buildInitPasswordCheckCall(authApi: AuthApi, clientId: Int?, token: String?): ApiCall<AuthInitPasswordCheckResponseDto> {
            val call = InternalApiMethodCall<AuthInitPasswordCheckResponseDto>("auth.initPasswordCheck")
            { parseInitPasswordCheckResponse(it) }
            clientId?.let { call.addIntParam("client_id", it) }
            token?.let { call.addStringParam("token", it) }
            return call
        }

        // The outer ApiResponse wrapper has to be given as a nested parameterized type so the
        // list element type is still known to Gson despite erasure. The cast is unchecked and
        // relies on that Type.
        private fun parseExchangeTokensInfoResponse(it: JsonReader): List<AuthExchangeTokenInfoDto> {
            val response = GsonHolder.gson.fromJson<ApiResponse<List<AuthExchangeTokenInfoDto>>>(it,
                TypeToken.getParameterized(
                    ApiResponse::class.java,
                    TypeToken.getParameterized(List::class.java, AuthExchangeTokenInfoDto::class.java).type
                ).type
            )
            // Returns the unwrapped payload; the envelope itself is discarded.
            return response.response
        }

        private fun parseGetExchangeTokenResponse(it: JsonReader): AuthGetExchangeTokenResponseDto {
            // A single getParameterized call suffices here because the payload is a plain DTO
            // class, not a generic type.
            val response = GsonHolder.gson.fromJson<ApiResponse<AuthGetExchangeTokenResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java, AuthGetExchangeTokenResponseDto::class.java).type
            )
            return response.response
        }

        private fun parseCheckAccessResponse(it: JsonReader): AuthCheckAccessResponseDto {
            val response = GsonHolder.gson.fromJson<ApiResponse<AuthCheckAccessResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java, AuthCheckAccessResponseDto::class.java).type
            )
            return response.response
        }

        private fun parseInitPasswordCheckResponse(it: JsonReader): AuthInitPasswordCheckResponseDto {
            val response = GsonHolder.gson.fromJson<ApiResponse<AuthInitPasswordCheckResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java, AuthInitPasswordCheckResponseDto::class.java).type
            )
            return response.response
        }

    }
}
