package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName

/**
 * Result payload; "data.result" carries the Boolean outcome.
 */
data class AllowMessagesFromGroupResponse(
    @field:SerializedName("type")
    private val type: String = "VKWebAppAllowMessagesFromGroupResult",
    @field:SerializedName("data")
    private val data: AllowMessagesFromGroupData
) : BridgeEventResponse {
    /**
     * Copies both levels, so the original response keeps its old request id.
     */
    override fun withRequestId(requestId: String): BridgeEventResponse =
        copy(data = data.copy(requestId = requestId))

    override fun toString() = "Response(type=$type, data=$data)"

    /**
     * requestId defaults to null and is set only through withRequestId.
     */
    data class AllowMessagesFromGroupData(
        @field:SerializedName("result")
        private val result: Boolean,
        @field:SerializedName("request_id")
        private val requestId: String? = null
    ) {
        override fun toString() = "Data(result=$result, requestId=$requestId)"
    }
}
