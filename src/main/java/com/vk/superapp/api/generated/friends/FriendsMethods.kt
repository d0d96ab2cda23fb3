/*
 * Builds a friends.get request in which every argument is optional. The interface method forwards
 * to FriendsMethodsDefaults.friendsGet, which creates an InternalApiMethodCall with a Gson-based
 * parser and then adds one typed parameter for each argument that is not null. When the response
 * arrives, the parser decodes the ApiResponse envelope and returns its
 * FriendsGetFieldsResponseDto.
 */
package com.vk.superapp.api.generated.friends

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.api.generated.friends.dto.FriendsGetFiltersDto
import com.vk.api.generated.friends.dto.FriendsGetOrderDto
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Service methods of the friends API section
 */
interface FriendsMethods {

    /**
     * Builds a friends.get call; only the non-null arguments are sent.
     */
    fun friendsGet(
        userId: UserId? = null,
        order: FriendsGetOrderDto? = null,
        listId: Int? = null,
        count: Int? = null,
        offset: Int? = null,
        fields: List<UsersFieldsDto>? = null,
        nameCase: String? = null,
        extended: Boolean? = null,
        ref: String? = null,
        filters: List<FriendsGetFiltersDto>? = null,
    ): ApiCall<FriendsGetFieldsResponseDto> = FriendsMethodsDefaults.friendsGet(this, userId, order,
        listId, count, offset, fields, nameCase, extended, ref, filters)

    /**
     * Default implementations for FriendsMethods
     */
    object FriendsMethodsDefaults {

        // For example, count = 10 with fields = listOf(a, b) adds only count and fields, with
        // fields carrying a.value and b.value. An empty list is still added, because only null is
        // skipped.
        fun friendsGet(
            self: FriendsMethods,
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
        ): ApiCall<FriendsGetFieldsResponseDto> {
            // The parser runs only when a response is read, not here.
            val call =
                InternalApiMethodCall(methodName = "friends.get", parser = { value ->
                    parseFriendsGetFieldsResponse(value)
                })
            // The user id goes through addUserIdParam, with 1L passed as its third argument.
            userId?.let { call.addUserIdParam("user_id", it, 1L) }
            // This line reads order rather than it, but the two refer to the same non-null value.
            order?.let { call.addStringParam("order", order.value) }
            listId?.let { call.addIntParam("list_id", it, 0) }
            count?.let { call.addIntParam("count", it, 0) }
            offset?.let { call.addIntParam("offset", it, 0) }
            // Each enum DTO is mapped to its value string, so the list parameter receives strings,
            // in the caller's order.
            fields?.let { call.addListParam("fields", it.map { listItem -> listItem.value }) }
            nameCase?.let { call.addStringParam("name_case", it) }
            extended?.let { call.addBooleanParam("extended", it) }
            // ref is the only parameter passed with a maxLength, set to 255.
            ref?.let { call.addStringParam("ref", it, maxLength = 255) }
            // Filters are mapped to their value strings in the same way as fields.
            filters?.let { call.addListParam("filters", it.map { listItem -> listItem.value }) }
            return call
        }

        // getParameterized supplies the generic ApiResponse<FriendsGetFieldsResponseDto> type that
        // a plain class literal cannot express.
        private fun parseFriendsGetFieldsResponse(value: JsonReader): FriendsGetFieldsResponseDto {
            val baseType = TypeToken.getParameterized(ApiResponse::class.java,
                FriendsGetFieldsResponseDto::class.java).type
            val parsed =
                GsonHolder.gson.fromJson<ApiResponse<FriendsGetFieldsResponseDto>>(value, baseType)
            return parsed.response
        }
    }
}
