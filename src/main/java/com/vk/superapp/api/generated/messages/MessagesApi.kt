/*
 * Builds request objects for two messages methods: one checks whether a community may message a
 * user, and one grants that permission. Each interface method maps to a function in
 * MessagesApiCalls. That function creates an InternalApiMethodCall named after the remote method,
 * fills in its parameters in order, and gives it a parser that unwraps the JSON envelope into the
 * typed result. Nothing is sent here; the returned ApiCall only carries the parameters and the
 * parser.
 */
package com.vk.superapp.api.generated.messages

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

interface MessagesApi {
    fun isMessagesFromGroupAllowed(groupId: UserId, userId: UserId, intents: List<String>?, subscribeIds: List<Int>?): ApiCall<MessagesIsMessagesFromGroupAllowedResponseDto>
    fun allowMessagesFromGroup(groupId: UserId, userId: UserId?, key: String?, appId: Int?, intents: List<String>?, subscribeIds: List<Int>?): ApiCall<BaseOkResponseDto>

    /**
     * Holds the request builders that the factory implementation delegates to; they keep no state,
     * so each call yields a new, independent request object.
     */
    object MessagesApiCalls {
        fun isMessagesFromGroupAllowed(api: MessagesApi, groupId: UserId, userId: UserId, intents: List<String>?, subscribeIds: List<Int>?): ApiCall<MessagesIsMessagesFromGroupAllowedResponseDto> {
            return InternalApiMethodCall<MessagesIsMessagesFromGroupAllowedResponseDto>("messages.isMessagesFromGroupAllowed", { parseIsMessagesFromGroupAllowedResponse(it) }).apply {
                this@apply.addUserIdParam("group_id", groupId, 1L)
                this@apply.addUserIdParam("user_id", userId, 1L)
                // A null list adds no intents parameter at all rather than an empty one;
                // subscribe_ids below is handled the same way.
                intents?.let { this@apply.addListParam("intents", it) }
                subscribeIds?.let { this@apply.addListParam("subscribe_ids", it) }
            }
        }

        fun allowMessagesFromGroup(api: MessagesApi, groupId: UserId, userId: UserId?, key: String?, appId: Int?, intents: List<String>?, subscribeIds: List<Int>?): ApiCall<BaseOkResponseDto> {
            return InternalApiMethodCall<BaseOkResponseDto>("messages.allowMessagesFromGroup", { parseAllowMessagesFromGroupResponse(it) }).apply {
                this@apply.addUserIdParam("group_id", groupId, 1L)
                // The required group_id passes 1L as the third argument, but this optional user_id
                // passes 0L and is added only when non-null.
                userId?.let { this@apply.addUserIdParam("user_id", it, 0L) }
                key?.let { this@apply.addStringParam("key", it, maxLength = 256) }
                appId?.let { this@apply.addIntParam("app_id", it, 0) }
                intents?.let { this@apply.addListParam("intents", it) }
                subscribeIds?.let { this@apply.addListParam("subscribe_ids", it) }
            }
        }

        private fun parseIsMessagesFromGroupAllowedResponse(it: JsonReader): MessagesIsMessagesFromGroupAllowedResponseDto {
            // The type ApiResponse<Dto> is built at runtime because generics are erased and Gson
            // would otherwise not know the element type; only the response field is returned.
            val type = TypeToken.getParameterized(ApiResponse::class.java, MessagesIsMessagesFromGroupAllowedResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<MessagesIsMessagesFromGroupAllowedResponseDto>>(it, type).response
        }

        private fun parseAllowMessagesFromGroupResponse(it: JsonReader): BaseOkResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it, type).response
        }
    }
}
