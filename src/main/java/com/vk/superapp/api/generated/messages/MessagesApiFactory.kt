/*
 * Provides a MessagesApi whose methods forward to MessagesApi.MessagesApiCalls, passing the object
 * itself as the api argument. The JvmName lets Java callers reach create() through a class named
 * MessagesApiFactory instead of the default MessagesApiFactoryKt.
 */
@file:JvmName("MessagesApiFactory")

package com.vk.superapp.api.generated.messages

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId

/**
 * Every call to create() returns a new instance, which keeps no state.
 */
fun create(): MessagesApi = object : MessagesApi {
    override fun isMessagesFromGroupAllowed(groupId: UserId, userId: UserId, intents: List<String>?, subscribeIds: List<Int>?): ApiCall<MessagesIsMessagesFromGroupAllowedResponseDto> =
        MessagesApi.MessagesApiCalls.isMessagesFromGroupAllowed(this, groupId, userId, intents, subscribeIds)

    override fun allowMessagesFromGroup(groupId: UserId, userId: UserId?, key: String?, appId: Int?, intents: List<String>?, subscribeIds: List<Int>?): ApiCall<BaseOkResponseDto> =
        MessagesApi.MessagesApiCalls.allowMessagesFromGroup(this, groupId, userId, key, appId, intents, subscribeIds)
}
