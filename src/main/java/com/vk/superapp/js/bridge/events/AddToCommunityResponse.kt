package com.vk.superapp.js.bridge.events

import g3.c_2

/**
 * Result payload; "type" defaults to the fixed result name, and group_id travels inside "data".
 */
data class AddToCommunityResponse(
    @field:c_2("type")
    private val type: String = "VKWebAppAddToCommunityResult",
    @field:c_2("data")
    private val data: AddToCommunityData
) : EventResponse {
    /**
     * The request id is set on the nested data, not the outer object, so it serializes as
     * data.request_id.
     */
    override fun withRequestId(requestId: String): EventResponse =
        copy(data = data.copy(requestId = requestId))

    override fun toString() = "Response(type=$type, data=$data)"

    /**
     * requestId stays null until withRequestId fills it.
     */
    data class AddToCommunityData(
        @field:c_2("group_id")
        private val groupId: Long,
        @field:c_2("request_id")
        private val requestId: String? = null
    ) {
        override fun toString() = "Data(groupId=$groupId, requestId=$requestId)"
    }
}
