package ru.evtatia.sdk.feedback_api.api

import app.annotations.a_2
import app.annotations.o_2

import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.feedback_api.model.GetAvailablePollRequest
import ru.evtatia.sdk.feedback_api.model.GetAvailablePollResponse

interface PollApi {
    /**
     * Posts the request body to the poll endpoint and declares error types as Any.
     */
    @o_2("poll/get-available-poll")
    fun pollGetAvailablePollPost(
        @a_2 getAvailablePollRequest: GetAvailablePollRequest
    ): ApiResponse<GetAvailablePollResponse, Any, Any>
}
