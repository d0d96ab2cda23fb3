package com.vk.common.api.generated.users

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * The user requests every users API shares.
 */
public interface CommonUsersRequests {
    /**
     * Returns detailed information on users.
     *
     * @param userIds - User IDs; the current user when empty.
     * @param fields - Profile fields to return.
     */
    public fun usersGet(
        userIds: List<UserId>? = null,
        fields: List<UsersFieldsDto>? = null,
    ): ApiCall<List<UsersUserFullDto>> {
        val callResponseParser: (com.google.gson.stream.JsonReader) -> List<UsersUserFullDto> = {
            GsonHolder.gson.fromJson<ApiResponse<List<UsersUserFullDto>>>(it,
                TypeToken.getParameterized(ApiResponse::class.java,
                TypeToken.getParameterized(List::class.java, UsersUserFullDto::class.java).type).type).response
        }
        val call = InternalApiMethodCall(methodName = "users.get", parser = callResponseParser)
        // An empty id list is left out, so the server answers for the current user.
        userIds?.takeIf { it.isNotEmpty() }?.apply {
            call.addListParam(key = "user_ids", list = this.map { it.value })
        }
        fields?.apply {
            call.addListParam(key = "fields", list = fields.map { it.value })
        }
        return call
    }
}
