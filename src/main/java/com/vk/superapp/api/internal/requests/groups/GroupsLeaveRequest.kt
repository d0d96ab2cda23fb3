package com.vk.superapp.api.internal.requests.groups

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Removes the current user from the community through groups.leave; only a response of 1 is success.
 */
class GroupsLeaveRequest(groupId: Long) : WebApiRequest<Boolean>("groups.leave") {

    init {
        addParam("group_id", groupId)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
