/*
 * Sends the given toggle names to account.getToggles and reads the reply's response object into
 * the toggles DTO with the shared Gson instance.
 */
package com.vk.superapp.api.internal.requests.account

import com.vk.api.generated.account.dto.AccountGetTogglesResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Loads the named account toggles through account.getToggles.
 */
internal class AccountGetTogglesRequest(toggles: List<String>) :
    WebApiRequest<AccountGetTogglesResponseDto>("account.getToggles") {

    init {
        addParam("toggles", toggles)
    }

    /**
     * getJSONObject throws a JSONException when the reply has no response object, so a missing
     * result fails instead of yielding an empty DTO.
     */
    override fun parse(responseJson: JSONObject): AccountGetTogglesResponseDto =
        GsonHolder.gson.fromJson(
            responseJson.getJSONObject("response").toString(),
            AccountGetTogglesResponseDto::class.java
        )
}
