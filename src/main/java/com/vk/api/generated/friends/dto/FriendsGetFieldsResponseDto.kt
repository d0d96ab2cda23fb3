package com.vk.api.generated.friends.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersUserFullDto

/**
 * Answer of friends.get with `fields`: the total number of friends and the users of this page.
 */
data class FriendsGetFieldsResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<UsersUserFullDto>,
)
