package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize

/**
 * Turns the square photos of a user (50, 100 and 200 px) into a [WebImage]; photos the server left
 * out are skipped.
 */
class ImageMapper {

    fun mapImage(user: UsersUserFullDto): WebImage = WebImage(
        listOfNotNull(
            user.photo50?.let { WebImageSize(it, 50, 50) },
            user.photo100?.let { WebImageSize(it, 100, 100) },
            user.photo200?.let { WebImageSize(it, 200, 200) }
        )
    )
}
