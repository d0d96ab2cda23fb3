package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.superapp.api.dto.user.WebUserShortInfo

class UserMapper(
    private val imageMapper: ImageMapper
) {

    fun mapFriends(
        generated: FriendsGetFieldsResponseDto
    ): List<WebUserShortInfo> = generated
        .items
        .map {
            // Missing names become empty strings, and null flags count as false.
            WebUserShortInfo(
                id = it.id,
                firstName = it.firstName.orEmpty(),
                lastName = it.lastName.orEmpty(),
                isFemale = it.sex == BaseSexDto.FEMALE,
                isClosed = it.isClosed == true,
                canAccessClosed = it.canAccessClosed == true,
                photo = imageMapper.mapImage(it),
                city = it.city?.title
            )
        }
}
