/*
 * Builds request objects for five esia API methods and returns them without executing them. Each
 * interface method has a default body that forwards to the builder of the same name in
 * EsiaMethodsDefaults. That builder creates an InternalApiMethodCall with the server method name
 * and a parser lambda, adds its arguments as string parameters, and returns it as an ApiCall. When
 * a response is later read, the parser uses the shared GsonHolder.gson to decode the ApiResponse
 * envelope from the JSON stream and hands back only its response field. The methods share no other
 * state and need no particular call order.
 */
package com.vk.superapp.api.generated.esia

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkFlowDto
import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkResponseDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoFlowDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Service methods of the esia API section
 */
interface EsiaMethods {

    /**
     * Sends both cua_token and esia_sid; as an interface default it can be overridden by any
     * implementation.
     */
    fun linkAndVerify(cuaToken: String, esiaSid: String): ApiCall<BaseOkResponseDto> =
        EsiaMethodsDefaults.linkAndVerify(this, cuaToken, esiaSid)

    /**
     * Sends only cua_token.
     */
    fun verifyUser(cuaToken: String): ApiCall<BaseOkResponseDto> = EsiaMethodsDefaults.verifyUser(this,
        cuaToken)

    /**
     * The flow enum DTO is sent as its value string, next to esia_sid.
     */
    fun getEsiaUserInfo(esiaSid: String, flow: EsiaGetEsiaUserInfoFlowDto):
        ApiCall<EsiaGetEsiaUserInfoResponseDto> = EsiaMethodsDefaults.getEsiaUserInfo(this, esiaSid,
        flow)

    /**
     * Takes the same two parameters as linkAndVerify but targets esia.createLink, so the two
     * differ only in server method name.
     */
    fun createLink(cuaToken: String, esiaSid: String): ApiCall<BaseOkResponseDto> =
        EsiaMethodsDefaults.createLink(this, cuaToken, esiaSid)

    /**
     * Sends only the flow value, with no token or session id.
     */
    fun checkEsiaLink(flow: EsiaCheckEsiaLinkFlowDto): ApiCall<EsiaCheckEsiaLinkResponseDto> =
        EsiaMethodsDefaults.checkEsiaLink(this, flow)

    /**
     * Default implementations for EsiaMethods
     */
    object EsiaMethodsDefaults {

        fun linkAndVerify(
            self: EsiaMethods,
            cuaToken: String,
            esiaSid: String
        ): ApiCall<BaseOkResponseDto> {
            // The parser lambda is only stored here; it runs when a response stream is handed to
            // the call, not when the call is built.
            val call = InternalApiMethodCall(methodName = "esia.linkAndVerify", parser = { value ->
                parseLinkAndVerifyResponse(value)
            })
            // Parameter names are the snake_case keys the server reads, so renaming the Kotlin
            // arguments must not change these strings.
            call.addStringParam("cua_token", cuaToken)
            call.addStringParam("esia_sid", esiaSid)
            return call
        }

        // Every parse function in this object follows the same pattern and differs only in the
        // response DTO class.
        private fun parseLinkAndVerifyResponse(value: JsonReader): BaseOkResponseDto {
            // Type erasure means ApiResponse::class.java alone carries no type argument, so
            // getParameterized builds the full ApiResponse<BaseOkResponseDto> type that Gson needs
            // to decode the nested response.
            val baseType = TypeToken.getParameterized(ApiResponse::class.java,
                BaseOkResponseDto::class.java).type
            val parsed = GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(value, baseType)
            // Only the inner response object is returned; the envelope itself is discarded.
            return parsed.response
        }

        fun verifyUser(self: EsiaMethods, cuaToken: String): ApiCall<BaseOkResponseDto> {
            val call = InternalApiMethodCall(methodName = "esia.verifyUser", parser = { value ->
                parseVerifyUserResponse(value)
            })
            call.addStringParam("cua_token", cuaToken)
            return call
        }

        private fun parseVerifyUserResponse(value: JsonReader): BaseOkResponseDto {
            val baseType = TypeToken.getParameterized(ApiResponse::class.java,
                BaseOkResponseDto::class.java).type
            val parsed = GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(value, baseType)
            return parsed.response
        }

        fun getEsiaUserInfo(
            self: EsiaMethods,
            esiaSid: String,
            flow: EsiaGetEsiaUserInfoFlowDto
        ): ApiCall<EsiaGetEsiaUserInfoResponseDto> {
            val call = InternalApiMethodCall(methodName = "esia.getEsiaUserInfo", parser = { value ->
                parseGetEsiaUserInfoResponse(value)
            })
            call.addStringParam("esia_sid", esiaSid)
            // Enum DTOs are never sent directly; their value string is what goes on the wire.
            call.addStringParam("flow", flow.value)
            return call
        }

        private fun parseGetEsiaUserInfoResponse(value: JsonReader): EsiaGetEsiaUserInfoResponseDto {
            val baseType = TypeToken.getParameterized(ApiResponse::class.java,
                EsiaGetEsiaUserInfoResponseDto::class.java).type
            val parsed = GsonHolder.gson.fromJson<ApiResponse<EsiaGetEsiaUserInfoResponseDto>>(value,
                baseType)
            return parsed.response
        }

        fun createLink(
            self: EsiaMethods,
            cuaToken: String,
            esiaSid: String
        ): ApiCall<BaseOkResponseDto> {
            val call = InternalApiMethodCall(methodName = "esia.createLink", parser = { value ->
                parseCreateLinkResponse(value)
            })
            call.addStringParam("cua_token", cuaToken)
            call.addStringParam("esia_sid", esiaSid)
            return call
        }

        private fun parseCreateLinkResponse(value: JsonReader): BaseOkResponseDto {
            val baseType = TypeToken.getParameterized(ApiResponse::class.java,
                BaseOkResponseDto::class.java).type
            val parsed = GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(value, baseType)
            return parsed.response
        }

        fun checkEsiaLink(self: EsiaMethods, flow: EsiaCheckEsiaLinkFlowDto):
            ApiCall<EsiaCheckEsiaLinkResponseDto> {
            val call = InternalApiMethodCall(methodName = "esia.checkEsiaLink", parser = { value ->
                parseCheckEsiaLinkResponse(value)
            })
            // Unlike getEsiaUserInfo, no esia_sid is added, so flow is the only parameter of this
            // request.
            call.addStringParam("flow", flow.value)
            return call
        }

        private fun parseCheckEsiaLinkResponse(value: JsonReader): EsiaCheckEsiaLinkResponseDto {
            val baseType = TypeToken.getParameterized(ApiResponse::class.java,
                EsiaCheckEsiaLinkResponseDto::class.java).type
            val parsed = GsonHolder.gson.fromJson<ApiResponse<EsiaCheckEsiaLinkResponseDto>>(value,
                baseType)
            return parsed.response
        }
    }
}
