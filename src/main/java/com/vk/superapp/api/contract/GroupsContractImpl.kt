/*
 * Each method builds one request object from its arguments and returns it as an Observable. Only
 * the two getById calls add a step: they map the loaded community with the shared GroupMapper into
 * either a full WebGroup or a WebGroupShortInfo. The Boolean calls emit what their request yields.
 */
package com.vk.superapp.api.contract

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.contract.mappers.GroupMapper
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.internal.requests.groups.AppsSendGroupJoinPayloadRequest
import com.vk.superapp.api.internal.requests.groups.GroupsGetByIdRequest
import com.vk.superapp.api.internal.requests.groups.GroupsIsMemberRequest
import com.vk.superapp.api.internal.requests.groups.GroupsJoinRequest
import com.vk.superapp.api.internal.requests.groups.GroupsLeaveRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Communities through the groups API: membership checks and joins, and one community loaded with
 * groups.getById and mapped by GroupMapper.
 */
internal class GroupsContractImpl : GroupsApi {

    private val groupMapper = GroupMapper()

    override fun sendGroupJoinPayload(appId: Long, groupId: Long, payload: String, time: Long): Observable<Boolean> {
        return AppsSendGroupJoinPayloadRequest(appId, groupId, payload, time).toObservable()
    }

    override fun isGroupJoined(groupId: Long): Observable<Boolean> {
        return GroupsIsMemberRequest(groupId).toObservable()
    }

    /**
     * Same request type as isGroupJoined, with the user to check passed along with the group id.
     */
    override fun isUserGroupMember(groupId: Long, userId: UserId): Observable<Boolean> {
        return GroupsIsMemberRequest(groupId, userId).toObservable()
    }

    override fun sendGroupsJoin(
        groupId: Long,
        unsure: Boolean,
        refer: String?,
        inviteCode: String?
    ): Observable<Boolean> {
        // unsure, refer and inviteCode go into the join request as given, so the nullable ones may
        // reach it as null.
        return GroupsJoinRequest(groupId, unsure, refer, inviteCode).toObservable()
    }

    override fun getGroup(groupId: Long): Observable<WebGroup> {
        return GroupsGetByIdRequest(groupId, GROUP_FIELDS).toObservable().map(groupMapper::mapGroup)
    }

    override fun getGroupShortInfo(groupId: Long): Observable<WebGroupShortInfo> {
        // Loads the same fields as getGroup and differs only in the mapper method, so both views
        // of a community come from one kind of request.
        return GroupsGetByIdRequest(groupId, GROUP_FIELDS).toObservable().map(groupMapper::mapGroupShortInfo)
    }

    override fun sendLeaveGroup(groupId: Long): Observable<Boolean> {
        return GroupsLeaveRequest(groupId).toObservable()
    }

    private companion object {
        /**
         * The fields both getById calls ask for.
         */
        val GROUP_FIELDS = listOf("is_member", "members_count", "ban_info", "photo_400", "photo_max")
    }
}
