package com.vk.superapp.api.internal.requests.groups

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Joins the current user to the community through groups.join; only a response of 1 is success.
 */
class GroupsJoinRequest(groupId: Long, unsure: Boolean, refer: String?, inviteCode: String?) :
    WebApiRequest<Boolean>("groups.join") {

    init {
        addParam("group_id", groupId)
        addParam("not_sure", unsure)
        // A null referrer or invite code leaves the parameter out.
        addParam("ref", refer)
        addParam("invite_code", inviteCode)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
