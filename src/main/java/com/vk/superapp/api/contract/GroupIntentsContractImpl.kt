/*
 * Both calls encode intents the same way: intentNames sends each distinct intent name once, and
 * subscribeIds sends the distinct subscription ids, or null when no intent carries one.
 * sendAppIntentsToGroup saves the permission and emits whether the answer was OK;
 * getGroupIntentsForUser reads it back and rebuilds MessageIntent values from the names and ids
 * returned.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.MessageIntent
import com.vk.superapp.api.dto.group.GroupMessageStatus
import com.vk.superapp.api.generated.messages.create as createMessagesApi
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Asks and saves a community's permission to message the user through the messages API. The
 * intents go out as their names plus the subscription ids of the newsletter intents.
 */
internal class GroupIntentsContractImpl : GroupIntentsApi {

    override fun sendAppIntentsToGroup(
        appId: Long,
        groupId: Long,
        intents: List<MessageIntent>,
        key: String,
    ): Observable<Boolean> {
        // The group id is wrapped in a UserId and userId is sent as null; appId is narrowed with
        // toInt, so its value must fit an Int.
        return createMessagesApi()
            .allowMessagesFromGroup(
                groupId = UserId(groupId),
                userId = null,
                key = key,
                appId = appId.toInt(),
                intents = intentNames(intents),
                subscribeIds = subscribeIds(intents),
            )
            .toRequest()
            .toObservable()
            .map { response -> response == BaseOkResponseDto.OK }
    }

    override fun getGroupIntentsForUser(
        groupId: Long,
        userId: UserId,
        intents: List<MessageIntent>,
    ): Observable<GroupMessageStatus> {
        // allowed is true only when isAllowed is YES; missing intents become an empty list, while
        // missing subscribe ids stay null before they reach MessageIntent.parse.
        return createMessagesApi()
            .isMessagesFromGroupAllowed(
                groupId = UserId(groupId),
                userId = userId,
                intents = intentNames(intents),
                subscribeIds = subscribeIds(intents),
            )
            .toRequest()
            .toObservable()
            .map { response ->
                GroupMessageStatus(
                    allowed = response.isAllowed == BaseBoolIntDto.YES,
                    allowedIntents = MessageIntent.parse(
                        response.intents.orEmpty(),
                        response.subscribeIds?.map { it.toLong() }
                    )
                )
            }
    }

    private fun intentNames(intents: List<MessageIntent>): List<String> = intents.map { it.name }.distinct()

    /**
     * Example: intents with subscription ids 5, 5 and none give [5]; intents with no ids at all
     * give null rather than an empty list.
     */
    private fun subscribeIds(intents: List<MessageIntent>): List<Int>? =
        intents.mapNotNull { it.subscribeId?.toInt() }.distinct().takeIf { it.isNotEmpty() }
}
