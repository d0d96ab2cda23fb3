package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks whether the user should be offered to add the app's action for the given page of the app.
 */
class SuggestActionRequest(appId: Long, url: String) :
    WebApiRequest<AddActionSuggestion>("apps.suggestAction") {

    init {
        addParam("app_id", appId)
        addParam("url", url)
    }

    override fun parse(responseJson: JSONObject): AddActionSuggestion {
        // The flag may come as a boolean or as 0/1; a missing flag means no suggestion.
        val needToShow = responseJson.getJSONObject("response").opt("need_to_show")
        return AddActionSuggestion(needToShow == true || needToShow == 1)
    }
}
