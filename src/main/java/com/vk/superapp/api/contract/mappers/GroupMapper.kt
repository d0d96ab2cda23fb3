package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.groups.dto.GroupsGetByIdObjectResponseDto
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo

class GroupMapper {

    fun mapGroup(
        response: GroupsGetByIdObjectResponseDto
    ): WebGroup = response.getGroups()?.first()?.run {
        WebGroup(
            getId().getValue(),
            getName().orEmpty(),
            getPhoto100().orEmpty(),
            isClosed()?.getValue() ?: 0
        )
    } ?: throw IllegalArgumentException("There isn't group in response")

    fun mapGroupShortInfo(
        response: GroupsGetByIdObjectResponseDto
    ): WebGroupShortInfo = response.getGroups()?.first()?.run {
        WebGroupShortInfo(
            WebGroup(
                getId().getValue(),
                getName().orEmpty(),
                getPhoto100().orEmpty(),
                isClosed()?.getValue() ?: 0
            ),
            getBigPhoto().orEmpty(),
            isClosed()?.getValue() ?: 0,
            getType()?.getValue() ?: "",
            isMember()?.getValue() ?: 0,
            getBannedTill() ?: "",
            getMembersCount() ?: 0,
            WebImage(
                listOf(
                    WebImageSize(
                        url = getPhoto50().orEmpty(),
                        width = 50,
                        height = 50
                    ),
                    WebImageSize(
                        url = getPhoto100().orEmpty(),
                        width = 100,
                        height = 100
                    ),
                    WebImageSize(
                        url = getPhoto200().orEmpty(),
                        width = 200,
                        height = 200
                    ),
                    WebImageSize(
                        url = getPhoto400().orEmpty(),
                        width = 400,
                        height = 400
                    )
                )
            )
        )
    } ?: throw IllegalArgumentException("There isn't group in response")
}
