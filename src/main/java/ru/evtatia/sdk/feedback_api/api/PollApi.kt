/*
 * Retrofit endpoint that POSTs a GetAvailablePollRequest as the body to poll/get-available-poll.
 */
package ru.evtatia.sdk.feedback_api.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.feedback_api.model.GetAvailablePollRequest
import ru.evtatia.sdk.feedback_api.model.GetAvailablePollResponse

interface PollApi {
    /**
     * Both error type arguments are Any, so ApiResponseAdapterFactory passes Object for them.
     */
    @POST("poll/get-available-poll")
    fun pollGetAvailablePollPost(
        @Body getAvailablePollRequest: GetAvailablePollRequest
    ): ApiResponse<GetAvailablePollResponse, Any, Any>
}
