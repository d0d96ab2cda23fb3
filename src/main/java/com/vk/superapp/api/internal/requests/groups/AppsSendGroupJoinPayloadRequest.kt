package com.vk.superapp.api.internal.requests.groups

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Sends the payload a mini app attaches to a community join, with the time of the join; only a
 * response of 1 is success.
 */
class AppsSendGroupJoinPayloadRequest(appId: Long, groupId: Long, payload: String, time: Long) :
    WebApiRequest<Boolean>("apps.sendGroupJoinPayload") {

    init {
        addParam("app_id", appId)
        addParam("group_id", groupId)
        addParam("payload", payload)
        addParam("time", time)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
