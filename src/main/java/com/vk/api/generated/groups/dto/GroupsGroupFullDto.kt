package com.vk.api.generated.groups.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.dto.common.id.UserId

/**
 * A community as groups.getById answers it; every field but the id may be left out.
 */
public data class GroupsGroupFullDto(
    @SerializedName("id")
    val id: UserId,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("is_closed")
    val isClosed: GroupsGroupIsClosedDto? = null,
    @SerializedName("type")
    val type: GroupsGroupTypeDto? = null,
    @SerializedName("is_member")
    val isMember: BaseBoolIntDto? = null,
    @SerializedName("banned_till")
    val bannedTill: String? = null,
    @SerializedName("members_count")
    val membersCount: Int? = null,
    @SerializedName("photo_50")
    val photo50: String? = null,
    @SerializedName("photo_100")
    val photo100: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("photo_400")
    val photo400: String? = null,
    @SerializedName("photo_max")
    val bigPhoto: String? = null,
)
