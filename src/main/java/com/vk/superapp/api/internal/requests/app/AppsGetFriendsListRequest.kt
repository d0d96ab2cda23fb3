/*
 * Fetches one page of an app's invite-type friend list, using offset and count and an optional
 * query, and maps each returned item to WebUserShortInfo.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.core.extensions.hasText
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Returns list of user's friends to invite them into an app
 */
class AppsGetFriendsListRequest(appId: Long, offset: Int, count: Int, query: String) :
    WebApiRequest<List<WebUserShortInfo>>("apps.getFriendsList") {

    init {
        addParam("app_id", appId)
        addParam("type", "invite")
        addParam("count", count)
        addParam("offset", offset)
        addParam("extended", 1)
        // query is sent only when hasText is true, so a query without text adds no filter.
        if (query.hasText()) addParam("query", query)
        // Asks for the id, names, sex and photo_200 fields of each friend.
        addParam("fields", "id,first_name,last_name,sex,photo_200")
    }

    override fun parse(responseJson: JSONObject): List<WebUserShortInfo> {
        // A missing response or items array yields an empty list instead of throwing.
        val items = responseJson.optJSONObject("response")?.optJSONArray("items") ?: return emptyList()
        val result = ArrayList<WebUserShortInfo>(items.length())
        for (i in 0 until items.length()) {
            // Items the parser turns into null are dropped, so the list can be shorter than items;
            // a non-object item throws.
            WebUserShortInfo.CREATOR.fromJson(items.getJSONObject(i))?.let {
                result.add(it)
            }
        }
        return result
    }
}
