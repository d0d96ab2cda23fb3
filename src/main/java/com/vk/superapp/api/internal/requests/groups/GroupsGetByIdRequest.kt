/*
 * Builds a groups.getById call and turns its reply into the generated response DTO with the shared
 * Gson instance.
 */
package com.vk.superapp.api.internal.requests.groups

import com.vk.api.generated.groups.dto.GroupsGetByIdObjectResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Loads one community with the given extra fields through groups.getById.
 */
class GroupsGetByIdRequest(groupId: Long, fields: List<String>) :
    WebApiRequest<GroupsGetByIdObjectResponseDto>("groups.getById") {

    init {
        addParam("group_id", groupId)
        addParam("fields", fields)
    }

    /**
     * getJSONObject throws a JSONException when "response" is missing or is not an object, unlike
     * the optInt parsing of the other groups requests.
     */
    override fun parse(responseJson: JSONObject): GroupsGetByIdObjectResponseDto =
        GsonHolder.gson.fromJson(
            responseJson.getJSONObject("response").toString(),
            GroupsGetByIdObjectResponseDto::class.java
        )
}
