package com.vk.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

/**
 * Answer of apps.checkInviteFriend: the invited user's name and photo. Either may be missing.
 */
data class AppsCheckInviteFriendResponseDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("photo")
    val photo: BaseImageDto? = null
)
