package com.vk.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of apps.isNotificationsAllowed: whether the app may send the user notifications.
 */
data class AppsIsNotificationsAllowedResponseDto(
    @SerializedName("is_allowed")
    val isAllowed: Boolean
)
