/*
 * Sends app requests either to many users through execute.appsSendRequests or to one user through
 * apps.sendRequest, the method chosen by constructor; both return true once parsing is reached.
 */
package com.vk.superapp.api.internal.requests.app

import android.text.TextUtils
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsSendRequest : WebApiRequest<Boolean> {

    constructor(appId: Long, userIds: List<UserId>, requestKey: String?) : super("execute.appsSendRequests") {
        addParam("app_id", appId)
        // User ids are joined into one comma-separated string, so ids 1 and 2 become "1,2".
        addParam("user_ids", userIds.joinToString(",") { it.value.toString() })
        addParam("request_key", requestKey)
        addParam("func_v", 2)
    }

    constructor(appId: Long, userTo: UserId, message: String?, requestKey: String?) : super("apps.sendRequest") {
        addParam("app_id", appId)
        addParam("user_id", userTo)
        // An empty or null message, and likewise an empty or null key, is left out.
        if (!TextUtils.isEmpty(message)) addParam("text", message)
        if (!TextUtils.isEmpty(requestKey)) addParam("key", requestKey)
        addParam("type", "request")
    }

    override fun parse(responseJson: JSONObject): Boolean = true
}
