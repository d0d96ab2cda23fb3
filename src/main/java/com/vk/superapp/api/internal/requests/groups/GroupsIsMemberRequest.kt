package com.vk.superapp.api.internal.requests.groups

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks through groups.isMember whether a user is a member of the community; without a user id the
 * server answers for the current user. Only a response of 1 is true.
 */
class GroupsIsMemberRequest(groupId: Long, userId: UserId? = null) :
    WebApiRequest<Boolean>("groups.isMember") {

    init {
        addParam("group_id", groupId)
        // A null user id leaves the parameter out.
        addParam("user_id", userId)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
