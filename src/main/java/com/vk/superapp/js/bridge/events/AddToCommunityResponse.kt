/*
 * Success reply for the add-to-community event; Gson writes "type" and "data" keys, and data holds
 * the group id and an optional request id.
 */
package com.vk.superapp.js.bridge.events

import com.google.gson.annotations.SerializedName

data class AddToCommunityResponse(
    @field:SerializedName("type")
    private val type: String = "VKWebAppAddToCommunityResult",
    @field:SerializedName("data")
    private val data: AddToCommunityData
) : BridgeEventResponse {
    /**
     * Returns new copies at both levels, so this instance is untouched; any earlier request id is
     * overwritten.
     */
    override fun withRequestId(requestId: String): BridgeEventResponse =
        copy(data = data.copy(requestId = requestId))

    override fun toString() = "Response(type=$type, data=$data)"

    data class AddToCommunityData(
        @field:SerializedName("group_id")
        private val groupId: Long,
        @field:SerializedName("request_id")
        private val requestId: String? = null
    ) {
        override fun toString() = "Data(groupId=$groupId, requestId=$requestId)"
    }
}
