/*
 * Sends auth.logout for a client id without requiring auth and with forced token removal turned
 * off.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONObject

internal class LogoutRequest(clientId: Int) : AnalyticsApiRequest<Boolean>("auth.logout") {
    init {
        putParam("client_id", clientId)
        setForceRemoveAccessToken(false)
        setAuthRequired(false)
    }

    /**
     * The reply body is ignored, and any parsed reply counts as success.
     */
    override fun parseResponse(responseJson: JSONObject): Boolean = true
}
