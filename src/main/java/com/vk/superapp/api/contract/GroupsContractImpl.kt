package com.vk.superapp.api.contract

import com.vk.api.generated.groups.dto.GroupsGroupFullDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.internal.requests.groups.AppsSendGroupJoinPayloadRequest
import com.vk.superapp.api.internal.requests.groups.GroupsGetByIdRequest
import com.vk.superapp.api.internal.requests.groups.GroupsIsMemberRequest
import com.vk.superapp.api.internal.requests.groups.GroupsJoinRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Communities through the groups API: membership checks and joins, and one community loaded with
 * groups.getById.
 */
internal class GroupsContractImpl : GroupsApi {

    override fun sendGroupJoinPayload(appId: Long, groupId: Long, payload: String, time: Long): Observable<Boolean> {
        return AppsSendGroupJoinPayloadRequest(appId, groupId, payload, time).toObservable()
    }

    override fun isGroupJoined(groupId: Long): Observable<Boolean> {
        return GroupsIsMemberRequest(groupId).toObservable()
    }

    override fun isUserGroupMember(groupId: Long, userId: UserId): Observable<Boolean> {
        return GroupsIsMemberRequest(groupId, userId).toObservable()
    }

    override fun sendGroupsJoin(
        groupId: Long,
        unsure: Boolean,
        refer: String?,
        inviteCode: String?
    ): Observable<Boolean> {
        return GroupsJoinRequest(groupId, unsure, refer, inviteCode).toObservable()
    }

    override fun getGroup(groupId: Long): Observable<WebGroup> {
        return loadGroup(groupId).map(::mapGroup)
    }

    override fun getGroupShortInfo(groupId: Long): Observable<WebGroupShortInfo> {
        return loadGroup(groupId).map { group ->
            WebGroupShortInfo(
                group = mapGroup(group),
                bigPhoto = group.bigPhoto.orEmpty(),
                isClosed = group.isClosed?.value ?: 0,
                type = group.type?.value.orEmpty(),
                memberStatus = group.isMember?.value ?: 0,
                bannedTill = group.bannedTill.orEmpty(),
                membersCount = group.membersCount ?: 0,
                photo = mapImage(group)
            )
        }
    }

    /**
     * The one community asked for; an answer without it fails the stream.
     */
    private fun loadGroup(groupId: Long): Observable<GroupsGroupFullDto> {
        return GroupsGetByIdRequest(groupId, GROUP_FIELDS).toObservable()
            .map { response ->
                response.groups?.firstOrNull() ?: throw NoSuchElementException("groups.getById: no group $groupId")
            }
    }

    // Missing names and photos become empty strings, and a missing closed flag counts as open.
    private fun mapGroup(group: GroupsGroupFullDto): WebGroup =
        WebGroup(
            id = group.id.value,
            name = group.name.orEmpty(),
            photo = group.photo100.orEmpty(),
            isClosed = group.isClosed?.value ?: 0
        )

    // The square avatars the server sent, smallest first; missing ones are skipped.
    private fun mapImage(group: GroupsGroupFullDto): WebImage =
        WebImage(
            listOfNotNull(
                group.photo50?.let { WebImageSize(it, 50, 50) },
                group.photo100?.let { WebImageSize(it, 100, 100) },
                group.photo200?.let { WebImageSize(it, 200, 200) },
                group.photo400?.let { WebImageSize(it, 400, 400) }
            )
        )

    private companion object {
        val GROUP_FIELDS = listOf("is_member", "members_count", "ban_info", "photo_400", "photo_max")
    }
}
