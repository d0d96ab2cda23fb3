/*
 * Maps generated user DTOs to WebUserShortInfo and leaves the photo to the injected ImageMapper.
 * mapFriends applies mapUser to each friends item in order.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.superapp.api.dto.user.WebUserShortInfo

class UserMapper(
    private val imageMapper: ImageMapper
) {

    fun mapFriends(
        generated: FriendsGetFieldsResponseDto
    ): List<WebUserShortInfo> = generated
        .items
        .map(::mapUser)

    /**
     * Null flags count as false: isFemale holds only for BaseSexDto.FEMALE, and isClosed and
     * canAccessClosed only for an explicit true. A missing city leaves city null, while missing
     * names become empty strings.
     */
    fun mapUser(user: UsersUserFullDto): WebUserShortInfo =
        WebUserShortInfo(
            id = user.id,
            firstName = user.firstName.orEmpty(),
            lastName = user.lastName.orEmpty(),
            isFemale = user.sex == BaseSexDto.FEMALE,
            isClosed = user.isClosed == true,
            canAccessClosed = user.canAccessClosed == true,
            photo = imageMapper.mapImage(user),
            city = user.city?.title
        )
}
