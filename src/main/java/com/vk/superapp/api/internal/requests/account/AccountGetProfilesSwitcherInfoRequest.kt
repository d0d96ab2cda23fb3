package com.vk.superapp.api.internal.requests.account

import com.vk.api.generated.account.dto.AccountGetProfilesSwitcherInfoResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Loads the accounts of the profile switcher through account.getProfilesSwitcherInfo; a given
 * [appId] asks for the switcher of that mini app.
 */
internal class AccountGetProfilesSwitcherInfoRequest(appId: Long? = null) :
    WebApiRequest<AccountGetProfilesSwitcherInfoResponseDto>("account.getProfilesSwitcherInfo") {

    init {
        appId?.let { addParam("app_id", it) }
    }

    override fun parse(responseJson: JSONObject): AccountGetProfilesSwitcherInfoResponseDto =
        GsonHolder.gson.fromJson(
            responseJson.getJSONObject("response").toString(),
            AccountGetProfilesSwitcherInfoResponseDto::class.java
        )
}
