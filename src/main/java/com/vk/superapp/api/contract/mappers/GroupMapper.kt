/*
 * Builds WebGroup or WebGroupShortInfo from only the first group of a groups-by-id response,
 * putting empty strings and zeros in place of missing fields. A null group list ends in
 * IllegalArgumentException, while an empty list makes first() throw NoSuchElementException
 * instead.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.groups.dto.GroupsGetByIdObjectResponseDto
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo

class GroupMapper {

    fun mapGroup(
        response: GroupsGetByIdObjectResponseDto
    ): WebGroup = response.groups?.first()?.run {
        // A missing name or photo100 becomes an empty string, and a missing isClosed becomes 0.
        WebGroup(
            id.value,
            name.orEmpty(),
            photo100.orEmpty(),
            isClosed?.value ?: 0
        )
    } ?: throw IllegalArgumentException("There isn't group in response")

    fun mapGroupShortInfo(
        response: GroupsGetByIdObjectResponseDto
    ): WebGroupShortInfo = response.groups?.first()?.run {
        // The nested WebGroup repeats the mapGroup fields, and isClosed is passed both inside it
        // and again as a separate argument. The WebImage always holds four square sizes, 50, 100,
        // 200 and 400 pixels, in that order. An entry whose photo field is null keeps its size
        // with an empty URL.
        WebGroupShortInfo(
            WebGroup(
                id.value,
                name.orEmpty(),
                photo100.orEmpty(),
                isClosed?.value ?: 0
            ),
            bigPhoto.orEmpty(),
            isClosed?.value ?: 0,
            type?.value ?: "",
            isMember?.value ?: 0,
            bannedTill ?: "",
            membersCount ?: 0,
            WebImage(
                listOf(
                    WebImageSize(
                        url = photo50.orEmpty(),
                        width = 50,
                        height = 50
                    ),
                    WebImageSize(
                        url = photo100.orEmpty(),
                        width = 100,
                        height = 100
                    ),
                    WebImageSize(
                        url = photo200.orEmpty(),
                        width = 200,
                        height = 200
                    ),
                    WebImageSize(
                        url = photo400.orEmpty(),
                        width = 400,
                        height = 400
                    )
                )
            )
        )
    } ?: throw IllegalArgumentException("There isn't group in response")
}
