package com.vk.superapp.js.bridge.events

import g3.c_2

/**
 * Result payload; the Boolean outcome is nested under "data".
 */
data class AddToHomeScreenResponse(
    @field:c_2("type")
    private val type: String = "VKWebAppAddToHomeScreenResult",
    @field:c_2("data")
    private val data: AddToHomeScreenData
) : EventResponse {
    /**
     * Returns a new response whose nested data has the given request id; this object is unchanged.
     */
    override fun withRequestId(requestId: String): EventResponse =
        copy(data = data.copy(requestId = requestId))

    override fun toString() = "Response(type=$type, data=$data)"

    /**
     * Serialized as {"result": ..., "request_id": ...}, and request_id may be null.
     */
    data class AddToHomeScreenData(
        @field:c_2("result")
        private val result: Boolean,
        @field:c_2("request_id")
        private val requestId: String? = null
    ) {
        override fun toString() = "Data(result=$result, requestId=$requestId)"
    }
}
