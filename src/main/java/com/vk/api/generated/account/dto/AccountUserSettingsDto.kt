package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * Profile settings of the signed-in user. web_app_user_ids is kept as read, since its shape is
 * not fixed.
 */
data class AccountUserSettingsDto(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("push")
    val push: Boolean? = null,
    @SerializedName("web_app_user_ids")
    val webAppUserIds: Any? = null
)
