/*
 * Provides FriendsMethods through create(), which returns a new anonymous implementation whose
 * friendsGet forwards every argument to FriendsMethodsDefaults.friendsGet, passing the instance
 * itself as self.
 */
package com.vk.superapp.api.generated.friends

import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.api.generated.friends.dto.FriendsGetFiltersDto
import com.vk.api.generated.friends.dto.FriendsGetOrderDto
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.friends.FriendsMethods.FriendsMethodsDefaults

/**
 * Factory for FriendsMethods
 */
object FriendsMethodsProvider {

    fun create(): FriendsMethods = object : FriendsMethods {
        // Kotlin forbids overrides from declaring default values, so the parameters appear without
        // them here. Calls through this object still receive the null defaults declared on the
        // interface.
        override fun friendsGet(
            userId: UserId?,
            order: FriendsGetOrderDto?,
            listId: Int?,
            count: Int?,
            offset: Int?,
            fields: List<UsersFieldsDto>?,
            nameCase: String?,
            extended: Boolean?,
            ref: String?,
            filters: List<FriendsGetFiltersDto>?,
        ): ApiCall<FriendsGetFieldsResponseDto> =
            FriendsMethodsDefaults.friendsGet(this, userId, order, listId, count, offset, fields,
                nameCase, extended, ref, filters)
    }
}
