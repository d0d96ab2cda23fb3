package com.vk.api.generated.groups.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer of groups.getById: the communities asked for.
 *
 * @param groups - Communities, in the order asked for
 */
public data class GroupsGetByIdObjectResponseDto(
    @SerializedName("groups")
    val groups: List<GroupsGroupFullDto>? = null,
)
