/*
 * Success reply for the add-to-home-screen event; Gson writes "type" and "data" keys, and data
 * holds a boolean result plus an optional request id.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName

data class AddToHomeScreenResponse(
    @field:SerializedName("type")
    private val type: String = "VKWebAppAddToHomeScreenResult",
    @field:SerializedName("data")
    private val data: AddToHomeScreenData
) : BridgeEventResponse {
    /**
     * Returns new copies at both levels, so this instance is untouched; the result flag is kept
     * and only the request id changes.
     */
    override fun withRequestId(requestId: String): BridgeEventResponse =
        copy(data = data.copy(requestId = requestId))

    override fun toString() = "Response(type=$type, data=$data)"

    data class AddToHomeScreenData(
        @field:SerializedName("result")
        private val result: Boolean,
        @field:SerializedName("request_id")
        private val requestId: String? = null
    ) {
        override fun toString() = "Data(result=$result, requestId=$requestId)"
    }
}
