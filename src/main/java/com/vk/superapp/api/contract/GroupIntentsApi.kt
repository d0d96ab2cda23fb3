package com.vk.superapp.api.contract

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.MessageIntent
import com.vk.superapp.api.dto.group.GroupMessageStatus
import io.reactivex.rxjava3.core.Observable

/**
 * Message permission intents between apps, communities and users.
 */
interface GroupIntentsApi {

    /**
     * Save an intention to send a message (with application notification) to a community.
     *
     * @param appId target app_id
     * @param groupId target group_id
     * @param intents Possible types of messages.
     * @param key
     */
    fun sendAppIntentsToGroup(appId: Long, groupId: Long, intents: List<MessageIntent>, key: String): Observable<Boolean>

    /**
     * Get community message status for the current user.
     *
     * @param groupId Community ID.
     * @param userId receiver's id
     * @param intents Message types
     */
    fun getGroupIntentsForUser(groupId: Long, userId: UserId, intents: List<MessageIntent>): Observable<GroupMessageStatus>

}
