package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Loads a game's leaderboard with the profiles of its players; [global] and [userResult] are
 * sent as the 0/1 flags the caller gives.
 */
class LeaderboardRequest(appId: Long, global: Int, userResult: Int) :
    WebApiRequest<List<WebGameLeaderboard>>("apps.getLeaderboard") {

    init {
        addParam("app_id", appId)
        addParam("global", global)
        addParam("user_result", userResult)
        addParam("extended", 1)
        // These fields must cover what WebUserShortInfo reads from each profile.
        addParam("fields", "id,first_name,last_name,sex,photo_200")
    }

    override fun parse(responseJson: JSONObject): List<WebGameLeaderboard> {
        val response = responseJson.getJSONObject("response")
        val profiles = HashMap<UserId, WebUserShortInfo>()
        response.optJSONArray("profiles")?.let { array ->
            for (i in 0 until array.length()) {
                val profile = WebUserShortInfo.CREATOR.fromJson(array.getJSONObject(i))
                profiles[profile.id] = profile
            }
        }
        // A missing items array yields an empty leaderboard; places follow the server order.
        val items = response.optJSONArray("items") ?: return emptyList()
        val result = ArrayList<WebGameLeaderboard>(items.length())
        for (i in 0 until items.length()) {
            result.add(WebGameLeaderboard.fromJson(items.getJSONObject(i), profiles).apply { place = i + 1 })
        }
        return result
    }
}
