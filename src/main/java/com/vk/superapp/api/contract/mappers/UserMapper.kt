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
        .getItems()
        .map {
            // Missing names become empty strings, and null flags count as false.
            WebUserShortInfo(
                id = it.getId(),
                firstName = it.getFirstName().orEmpty(),
                lastName = it.getLastName().orEmpty(),
                isFemale = it.getSex() == BaseSexDto.FEMALE,
                isClosed = it.isClosed() == true,
                canAccessClosed = it.getCanAccessClosed() == true,
                image = imageMapper.mapImage(it),
                city = it.getCity()?.getTitle()
            )
        }
}
