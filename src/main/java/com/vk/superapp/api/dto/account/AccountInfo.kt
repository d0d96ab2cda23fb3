package com.vk.superapp.api.dto.account

import com.vk.dto.common.id.UserId

/**
 * Short profile of the signed-in user as the auth library stores it. The last two parts are not
 * persisted and may be null.
 */
data class AccountInfo(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val photo200: String?,
    val email: String?,
    val push: Boolean?,
    val webAppUserIds: AppUserIds?
) {
    /**
     * The user's id inside one mini app.
     */
    data class AppUserIds(
        val appId: Int,
        val userId: UserId
    )
}
