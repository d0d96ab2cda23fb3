/*
 * Each page request asks friends.get for the given offset and count with a fixed field list, and
 * maps the answer with a UserMapper built around an ImageMapper.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.superapp.api.contract.mappers.ImageMapper
import com.vk.superapp.api.contract.mappers.UserMapper
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.generated.friends.FriendsMethodsProvider
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The current user's friends through friends.get, a page at a time, with the fields a
 * [WebUserShortInfo] shows.
 */
internal class FriendsContractImpl : WebUsersApi {

    private val mapper = UserMapper(ImageMapper())

    /**
     * Offset and count pass through unchanged, so paging is up to the caller: with a count of 20,
     * the pages start at offsets 0, 20, 40.
     */
    override fun getUsers(offset: Int, count: Int): Observable<List<WebUserShortInfo>> {
        return FriendsMethodsProvider.create()
            .friendsGet(offset = offset, count = count, fields = USER_FIELDS)
            .toRequest()
            .toObservable()
            .map(mapper::mapFriends)
    }

    private companion object {
        /**
         * Photos in three sizes plus sex and city; a field left out of this list is not requested.
         */
        val USER_FIELDS = listOf(
            UsersFieldsDto.PHOTO_50,
            UsersFieldsDto.PHOTO_100,
            UsersFieldsDto.PHOTO_200,
            UsersFieldsDto.SEX,
            UsersFieldsDto.CITY
        )
    }
}
