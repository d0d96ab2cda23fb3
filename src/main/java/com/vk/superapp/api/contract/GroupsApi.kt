package com.vk.superapp.api.contract

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Community membership and join operations. Results are emitted as Booleans or group DTOs.
 */
interface GroupsApi {

    /**
     * Send app groups join payload
     *
     * @param appId
     * @param groupId
     * @param payload Payload for join
     * @param time
     */
    fun sendGroupJoinPayload(appId: Long, groupId: Long, payload: String, time: Long): Observable<Boolean>

    /**
     * Check if the current user subscribed on community
     *
     * @param groupId
     */
    fun isGroupJoined(groupId: Long): Observable<Boolean>

    /**
     * Check if the user subscribed on community
     *
     * @param groupId
     * @param userId
     */
    fun isUserGroupMember(groupId: Long, userId: UserId): Observable<Boolean>

    /**
     * Send app groups join
     *
     * @param groupId
     * @param unsure
     * @param refer
     * @param inviteCode
     */
    fun sendGroupsJoin(
        groupId: Long,
        unsure: Boolean = false,
        refer: String? = null,
        inviteCode: String? = null
    ): Observable<Boolean>

    /**
     * Get community data
     *
     * @param groupId
     */
    fun getGroup(groupId: Long): Observable<WebGroup>

    /**
     * Get community short info
     *
     * @param groupId
     */
    fun getGroupShortInfo(groupId: Long): Observable<WebGroupShortInfo>

    /**
     * Leave the community
     *
     * @param groupId
     */
    fun sendLeaveGroup(groupId: Long): Observable<Boolean>

}
