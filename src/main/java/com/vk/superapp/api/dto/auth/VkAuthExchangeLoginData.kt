/*
 * Holds what is needed to log in with an exchange token: name, optional avatar, profile type and
 * extra accounts, each with its own user id and token; fullName defaults to name.
 */
package com.vk.superapp.api.dto.auth

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

data class VkAuthExchangeLoginData(
        val name: String,
        val avatar: String?,
        val exchangeToken: String,
        val profileType: AccountProfileType = AccountProfileType.NORMAL,
        val additionalDataItems: List<AdditionalPersonalityData> = emptyList(),
        val fullName: String = name
) {
    companion object {
        /**
         * Built with empty name and token and no avatar, so profile type is NORMAL, the list is
         * empty and fullName is empty.
         */
        val empty = VkAuthExchangeLoginData("", null, "")
    }

    data class AdditionalPersonalityData(
            val userId: UserId,
            val name: String,
            val avatar: String?,
            val exchangeToken: String,
            val profileType: AccountProfileType
    )
}
