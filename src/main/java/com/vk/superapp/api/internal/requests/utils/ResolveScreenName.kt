/*
 * Builds a utils.resolveScreenName request for one screen name and maps the reply into
 * ResolvedScreenName, returning an empty result instead of throwing.
 */
package com.vk.superapp.api.internal.requests.utils

import com.vk.superapp.api.dto.utils.ResolvedScreenName
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Helper class for `utils.resolveScreenName`
 */
internal class ResolveScreenName(screenName: String) : WebApiRequest<ResolvedScreenName>("utils.resolveScreenName") {

    init {
        addStringParam("screen_name", screenName)
    }

    /**
     * Any exception here, such as a missing "response", "object_id" or "type", yields
     * ResolvedScreenName.empty(); a missing group_id becomes 0 through optLong.
     */
    override fun parseResponse(responseJson: JSONObject) = runCatching {
        val responseObj = responseJson.getJSONObject("response")
        ResolvedScreenName(
            objectId = responseObj.getLong("object_id"),
            groupId = responseObj.optLong("group_id"),
            type = responseObj.getString("type")
        )
    }.getOrNull() ?: ResolvedScreenName.empty()

}
