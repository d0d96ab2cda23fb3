package com.vk.superapp.js.bridge.events

import g3.c_2

/**
 * Result payload; "data.result" carries the Boolean outcome.
 */
data class AddToFavoritesResponse(
    @field:c_2("type")
    private val type: String = "VKWebAppAddToFavoritesResult",
    @field:c_2("data")
    private val data: AddToFavoritesData
) : EventResponse {
    /**
     * Copies both levels, so the original response keeps its old request id.
     */
    override fun withRequestId(requestId: String): EventResponse =
        copy(data = data.copy(requestId = requestId))

    override fun toString() = "Response(type=$type, data=$data)"

    /**
     * requestId defaults to null and is set only through withRequestId.
     */
    data class AddToFavoritesData(
        @field:c_2("result")
        private val result: Boolean,
        @field:c_2("request_id")
        private val requestId: String? = null
    ) {
        override fun toString() = "Data(result=$result, requestId=$requestId)"
    }
}
