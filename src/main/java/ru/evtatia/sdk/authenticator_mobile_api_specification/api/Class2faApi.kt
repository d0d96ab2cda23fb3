package ru.evtatia.sdk.authenticator_mobile_api_specification.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.CheckAuthSessionApiRequest
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.CheckAuthSessionApiResponse
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.CheckAuthSessionRuleViolationError
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.GetAuthContextApiResponse
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ListAuthSessionApiRequest
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.ListAuthSessionApiResponse
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.StartAuthSessionApiRequest
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.StartAuthSessionApiResponse
import ru.evtatia.sdk.authenticator_mobile_api_specification.model.StartAuthSessionRuleViolationError
import ru.evtatia.sdk.core_api.ApiResponse

/**
 * Authenticator API of the second authentication factor. Each call returns an [ApiResponse] with the answer first,
 * then the rule violation type of the call.
 */
interface Class2faApi {

    /**
     * Context of authentication process [authProcessId].
     */
    @GET("auth/context/{authProcessId}")
    fun authContextAuthProcessIdGet(
        @Path(value = "authProcessId", encoded = true) authProcessId: String
    ): ApiResponse<GetAuthContextApiResponse, Any, Any>

    /**
     * Starts a confirmation session.
     */
    @POST("auth/session/start")
    fun authSessionStartPost(
        @Body startAuthSessionApiRequest: StartAuthSessionApiRequest
    ): ApiResponse<StartAuthSessionApiResponse, StartAuthSessionRuleViolationError, Any>

    /**
     * Checks the secret entered in the active session.
     */
    @POST("auth/session/check")
    fun authSessionCheckPost(
        @Body checkAuthSessionApiRequest: CheckAuthSessionApiRequest
    ): ApiResponse<CheckAuthSessionApiResponse, CheckAuthSessionRuleViolationError, Any>

    /**
     * The user's sessions that wait for an answer.
     */
    @POST("auth/session/list")
    fun authSessionListPost(
        @Body listAuthSessionApiRequest: ListAuthSessionApiRequest
    ): ApiResponse<ListAuthSessionApiResponse, Any, Any>
}
