/*
 * Converts silent-auth entries and phone-lookup responses into UserInfo rows. It joins first and
 * last name with a space and uses empty strings for a missing phone or avatar.
 */
package com.vk.auth.ui.odnoklassniki

import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.GetUserInfoByPhone

internal object UserInfoMapper {
    fun toUserInfos(silentResponse: List<SilentAuthInfo>): List<UserInfo> {
        return silentResponse.map {
            UserInfo(
                fullName = "${it.firstName} ${it.lastName}",
                phone = it.phone.orEmpty(),
                avatarUrl = it.photoUrl.orEmpty(),
                silentUser = it
            )
        }
    }

    fun toUserInfo(okResp: GetUserInfoByPhone): UserInfo? {
        // Returns null when the response has no profile, and the result sets no silentUser.
        return okResp.profile?.run {
            UserInfo(
                fullName = "$firstName $lastName",
                phone = okResp.maskedPhone ?: "",
                avatarUrl = avatar ?: ""
            )
        }
    }
}
