/*
 * Builds users.get and users.search requests and turns their replies into the models the mini-app
 * screens use. Each public method gets the generated users API from createUsersApi() and asks for
 * USER_FIELDS. It then turns the request into an Observable with toRequest or toJsonRequest.
 * getUserProfile passes on raw JSON, while the other methods map every user with the one
 * userMapper this instance holds. searchUsers also drops filters that are zero or below and
 * translates gender and relation into the search enums.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.api.generated.users.dto.UsersSearchSexDto
import com.vk.api.generated.users.dto.UsersSearchStatusDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.VkRelation
import com.vk.superapp.api.contract.mappers.ImageMapper
import com.vk.superapp.api.contract.mappers.UserMapper
import com.vk.superapp.api.dto.common.ItemsResponseDto
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.generated.users.create as createUsersApi
import com.vk.superapp.api.internal.extensions.toJsonRequest
import com.vk.superapp.api.internal.extensions.toRequest
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

/**
 * Users through users.get and users.search, with the fields a [WebUserShortInfo] shows. A user id
 * of 0 (or an empty id list) stands for the current user.
 */
internal class UsersContractImpl : UsersContract {

    /**
     * Built once per contract, so the same mapper, with its ImageMapper, serves getUsersInfo and
     * searchUsers.
     */
    private val userMapper = UserMapper(ImageMapper())

    /**
     * The whole users.get reply, the `response` array included, for the mini app's user info.
     */
    override fun getUserProfile(appId: Long, userId: Long): Observable<JSONObject> {
        // For example, userId 0 sends no ids at all, and userId 42 sends [UserId(42)].
        val userIds = if (userId == 0L) emptyList() else listOf(UserId(userId))
        return createUsersApi()
            .usersGet(userIds = userIds, fields = USER_FIELDS)
            .toJsonRequest()
            .toObservable()
    }

    /**
     * appId plays no part, so this returns exactly what getUsersInfo returns for the same ids.
     */
    override fun getUsersInfoForApp(appId: Long, userIds: List<UserId>): Observable<List<WebUserShortInfo>> {
        return getUsersInfo(userIds)
    }

    /**
     * Each user DTO of the reply is mapped in order through userMapper.mapUser. An empty id list
     * is passed on unchanged.
     */
    override fun getUsersInfo(userIds: List<UserId>): Observable<List<WebUserShortInfo>> {
        return createUsersApi()
            .usersGet(userIds = userIds, fields = USER_FIELDS)
            .toRequest()
            .toObservable()
            .map { users -> users.map(userMapper::mapUser) }
    }

    override fun searchUsers(
        accessToken: String,
        query: String,
        limit: Int,
        offset: Int,
        countryId: Int,
        cityId: Int,
        gender: VkGender,
        ageFrom: Int,
        ageTo: Int,
        relationsStatus: VkRelation,
        screenRef: String,
    ): Observable<ItemsResponseDto<WebUserShortInfo>> {
        // takeIf { it > 0 } also drops negative values. For example, ageFrom 18 with ageTo 0 sends
        // only the lower bound. The request carries the caller's accessToken, and the result keeps
        // the server's total count next to the mapped page items.
        return createUsersApi()
            .search(
                q = query,
                count = limit,
                offset = offset,
                fields = USER_FIELDS,
                // Zero means "any" for the place, the age bounds and the relation, so it is left out.
                countryId = countryId.takeIf { it > 0 },
                cityId = cityId.takeIf { it > 0 },
                sex = gender.toSearchSex(),
                ageFrom = ageFrom.takeIf { it > 0 },
                ageTo = ageTo.takeIf { it > 0 },
                status = relationsStatus.toSearchStatus(),
                screenRef = screenRef
            )
            .toRequest()
            .setToken(accessToken)
            .toObservable()
            .map { response -> ItemsResponseDto(response.count, response.items.map(userMapper::mapUser)) }
    }

    /**
     * UNDEFINED gives null, so the search is not filtered by sex.
     */
    private fun VkGender.toSearchSex(): UsersSearchSexDto? = when (this) {
        VkGender.FEMALE -> UsersSearchSexDto.FEMALE
        VkGender.MALE -> UsersSearchSexDto.MALE
        VkGender.UNDEFINED -> null
    }

    /**
     * Looks for the status whose value equals the relation id. NOT_SPECIFIED is never sent, and an
     * id with no matching status gives null, which leaves the filter out.
     */
    private fun VkRelation.toSearchStatus(): UsersSearchStatusDto? =
        UsersSearchStatusDto.values().firstOrNull { it.value == id && it != UsersSearchStatusDto.NOT_SPECIFIED }

    private companion object {
        /**
         * Shared by all three requests. The three photo fields are the ones ImageMapper turns into
         * image sizes.
         */
        val USER_FIELDS = listOf(
            UsersFieldsDto.PHOTO_50,
            UsersFieldsDto.PHOTO_100,
            UsersFieldsDto.PHOTO_200,
            UsersFieldsDto.SEX,
            UsersFieldsDto.CITY,
            UsersFieldsDto.BDATE
        )
    }
}
