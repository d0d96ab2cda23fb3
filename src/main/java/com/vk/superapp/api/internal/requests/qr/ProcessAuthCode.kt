/*
 * Builds an auth.processAuthCode request that sends an auth code with the chosen action and an
 * optional map size, then parses the reply's "response" object with AuthCodeResult.parser.
 */
package com.vk.superapp.api.internal.requests.qr

import com.vk.superapp.api.dto.qr.AuthCodeResult
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

/**
 * Helper class for `auth.processAuthCode`
 */
internal class ProcessAuthCode constructor(
    action: ProcessAuthCode.Companion.Action,
    mapHeightPx: Int? = null,
    mapWidthPx: Int? = null,
    authCode: String
) : WebApiRequest<AuthCodeResult>("auth.processAuthCode") {

    init {
        addStringParam("auth_code", authCode)
        addStringParam("action", action.value)
        // A null height or width leaves that parameter out instead of sending an empty value.
        mapHeightPx?.let { addStringParam("map_height", it.toString()) }
        mapWidthPx?.let { addStringParam("map_width", it.toString()) }
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject) = AuthCodeResult.parser.parse(responseJson.getJSONObject("response"))

    companion object {
        // Each action is sent as its numeric string, so INFO sends "0", ALLOW "1" and DENY "2".
        enum class Action(val value: String) {
            INFO("0"),
            ALLOW("1"),
            DENY("2")
        }
    }
}
