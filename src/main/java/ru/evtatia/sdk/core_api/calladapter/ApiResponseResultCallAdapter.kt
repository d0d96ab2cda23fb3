package ru.evtatia.sdk.core_api.calladapter

import com.fasterxml.jackson.databind.JsonNode
import network.ApiCallInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse
import ru.evtatia.sdk.core_api.ArgumentsParametersErrorResponse
import ru.evtatia.sdk.core_api.AuthenticationTokenErrorResponse
import ru.evtatia.sdk.core_api.PermissionErrorResponse
import ru.evtatia.sdk.core_api.ProcessingResponse
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.TechnicalErrorResponse
import java.io.IOException
import java.lang.reflect.Type

/**
 * Makes a call synchronously and turns its answer into an [ApiResponse].
 *
 * 304 is [ApiResponse.NotModified], 202 is [ApiResponse.Processing] with the pause the body or the Retry-After header
 * gives, any other 2xx is [ApiResponse.Success] with the body read as [resultType] (an empty body reads as [Unit]).
 * An error answer is [ApiResponse.Fail]: 401 is an [AuthenticationTokenErrorResponse]; a body naming a "rule" is an
 * [ArgumentRuleViolationErrorResponse] with the rule read as [argumentErrorType]; a body naming "parameterNames" is an
 * [ArgumentsParametersErrorResponse]; 403 is a [PermissionErrorResponse] with the body read as [permissionErrorType];
 * anything else, or a body that can't be read, is a [TechnicalErrorResponse]. The error may also stand in an "error"
 * object of the body. A call that gets no answer throws its exception to the caller.
 */
internal class ApiResponseResultCallAdapter(
    private val responseType: Type,
    private val resultType: Class<*>,
    private val argumentErrorType: Class<*>,
    private val permissionErrorType: Class<*>,
) : CallAdapter<ResponseBody, ApiResponse<*, *, *>> {

    private val mapper = Serializer.getJacksonObjectMapper()

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<ResponseBody>): ApiResponse<*, *, *> {
        val response = call.execute()
        val callInfo = ApiCallInfo(response.headers())
        return when {
            response.code() == HTTP_NOT_MODIFIED -> ApiResponse.NotModified(callInfo)
            response.code() == HTTP_ACCEPTED -> ApiResponse.Processing(
                ProcessingResponse(
                    (try { readTree(response.body()) } catch (e: IOException) { null })
                        ?.get("retryAfter")?.takeIf { it.canConvertToInt() }?.asInt()
                        ?: response.headers()["Retry-After"]?.toIntOrNull()
                )
            )
            response.isSuccessful -> ApiResponse.Success(readResult(response.body()), callInfo)
            else -> ApiResponse.Fail<Any, Any>(readError(response.code(), response.errorBody()))
        }
    }

    private fun readResult(body: ResponseBody?): Any {
        val bytes = body?.use { it.bytes() } ?: return Unit
        if (bytes.isEmpty() || resultType == Unit::class.java || resultType == Void::class.java) return Unit
        return mapper.readValue(bytes, resultType)
    }

    private fun readError(code: Int, body: ResponseBody?): ApiErrorBodyResponse {
        if (code == HTTP_UNAUTHORIZED) return AuthenticationTokenErrorResponse
        val root = try {
            readTree(body)
        } catch (e: IOException) {
            return TechnicalErrorResponse(description = e.message)
        } ?: return TechnicalErrorResponse()
        val error = root.get("error")?.takeIf { it.isObject } ?: root
        return try {
            when {
                error.hasNonNull("rule") ->
                    ArgumentRuleViolationErrorResponse(mapper.treeToValue(error.get("rule"), argumentErrorType))
                error.hasNonNull("parameterNames") ->
                    ArgumentsParametersErrorResponse(error.get("parameterNames").map { it.asText() })
                code == HTTP_FORBIDDEN -> PermissionErrorResponse(mapper.treeToValue(error, permissionErrorType))
                else -> TechnicalErrorResponse(
                    retryAfter = error.get("retryAfter")?.takeIf { it.canConvertToInt() }?.asInt(),
                    description = error.get("description")?.asText(),
                )
            }
        } catch (e: IOException) {
            TechnicalErrorResponse(description = e.message)
        }
    }

    private fun readTree(body: ResponseBody?): JsonNode? {
        val bytes = body?.use { it.bytes() } ?: return null
        if (bytes.isEmpty()) return null
        return mapper.readTree(bytes)
    }

    private companion object {
        const val HTTP_ACCEPTED = 202
        const val HTTP_NOT_MODIFIED = 304
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_FORBIDDEN = 403
    }
}
