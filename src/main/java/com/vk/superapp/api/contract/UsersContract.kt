/*
 * Declares user lookups: a raw JSON profile for an app, lists of short user info by id, with or
 * without an app, and a filtered search returning items of short user info.
 */
package com.vk.superapp.api.contract

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.VkRelation
import com.vk.superapp.api.dto.common.ItemsResponseDto
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

interface UsersContract {
    fun getUserProfile(appId: Long, userId: Long): Observable<JSONObject>
    fun getUsersInfoForApp(appId: Long, userIds: List<UserId>): Observable<List<WebUserShortInfo>>
    fun getUsersInfo(userIds: List<UserId>): Observable<List<WebUserShortInfo>>
    /**
     * Takes its own accessToken, and every filter from query to relationsStatus is required; no
     * argument has a default.
     */
    fun searchUsers(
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
    ): Observable<ItemsResponseDto<WebUserShortInfo>>
}
