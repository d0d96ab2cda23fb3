package com.vk.superapp.api.internal.requests.account

import com.vk.api.generated.account.dto.AccountUserSettingsDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Loads the short profile of the signed-in user through account.getProfileShortInfo. A given
 * [accessToken] is sent instead of the user's token, and a given [superappToken] goes along as
 * super_app_token.
 */
internal class AccountGetProfileShortInfoRequest(
    accessToken: String?,
    superappToken: String?
) : WebApiRequest<AccountUserSettingsDto>("account.getProfileShortInfo") {

    init {
        accessToken?.let { setToken(it) }
        addParam("super_app_token", superappToken)
    }

    override fun parse(responseJson: JSONObject): AccountUserSettingsDto {
        val response = responseJson.getJSONObject("response")
        val settings = GsonHolder.gson.fromJson(response.toString(), AccountUserSettingsDto::class.java)
        // Gson would read the numbers inside web_app_user_ids as doubles, while AccountMapper reads
        // an Int app id and a Long user id, so that part is read here.
        val webAppUserIds = response.optJSONObject("web_app_user_ids")?.let {
            mapOf("app_id" to it.optInt("app_id"), "user_id" to it.optLong("user_id"))
        }
        return settings.copy(webAppUserIds = webAppUserIds)
    }
}
